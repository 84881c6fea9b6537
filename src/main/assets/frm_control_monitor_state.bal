lbl_back|Label|lbl_back||<
label1|Label|||State
lbl_home|Label|lbl_home||Home
lbl_add|Label|lbl_add||+
lbl_country_name|Label|||
clv_main|CustomListView|clv_main||
