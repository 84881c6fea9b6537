lbl_back|Label|lbl_back||<
label1|Label|||Country
lbl_add|Label|lbl_add||+
clv_main|CustomListView|clv_main||
