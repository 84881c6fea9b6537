lbl_back|Label|lbl_back||<
label1|Label|||Control Profile
lbl_import_export|Label|lbl_import_export||Import / Export
lbl_add|Label|lbl_add||+
clv_main|CustomListView|clv_main||
