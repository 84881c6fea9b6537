label1|Label|||Profile Setting
lbl_back|Label|lbl_back||<
lbl_profile_name|Label|||
clv_main|CustomListView|clv_main||
