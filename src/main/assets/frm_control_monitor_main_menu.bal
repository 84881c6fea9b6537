lbl_back|Label|lbl_back||<
label1|Label|||Main Menu
lbl_home|Label|lbl_home||Home
lbl_country_name|Label|||
clv_main|CustomListView|clv_main||
