lbl_back|Label|lbl_back||<
label1|Label|||Control Type Setting
lbl_add|Label|lbl_add||+
lbl_control_type|Label|||
clv_main|CustomListView|clv_main||
