label1|Label|||Import / Export
lbl_back|Label|lbl_back||<
lbl_export_icon|Label|lbl_export_icon||↑
lbl_export|Label|lbl_export||Export
label2|Label|||
lbl_import_icon|Label|lbl_import_icon||↓
lbl_import|Label|lbl_import||Import
label5|Label|||
