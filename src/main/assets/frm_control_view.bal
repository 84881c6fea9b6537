lbl_back|Label|lbl_back||<
label1|Label|||Control
lbl_home|Label|lbl_home||Home
lbl_country_name|Label|||
tablayout|TabLayout|||
vp|AHViewPager|vp||
