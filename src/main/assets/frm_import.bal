lbl_back|Label|lbl_back||<
label1|Label|||Import
lbl_import|Label|lbl_import||Import
lbl_import_path|Label|lbl_import_path||Import Location
label2|Label|||Import File
panel1|Panel|||
clv_main|CustomListView||panel1|
label3|Label|||Profile
panel2|Panel|||
clv_main2|CustomListView||panel2|
