lbl_back|Label|lbl_back||<
label1|Label|||Export
lbl_export|Label|lbl_export||Export
lbl_export_path|Label|lbl_export_path||Export Location
edt_file_name|FloatLabelEditText|||
lbl_filename_desc|Label|||Leave the file name empty to use the current date and time.
panel1|Panel|||
clv_main|CustomListView||panel1|
