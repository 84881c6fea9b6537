lbl_back|Label|lbl_back||<
label1|Label|||Backup
lbl_backup|Label|lbl_backup||Backup
lbl_export_path|Label|lbl_export_path||Export Location
edt_file_name|EditText|||
lbl_filename_desc|Label|||Leave the file name empty to use the current date and time.
