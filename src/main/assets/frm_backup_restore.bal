label1|Label|||Backup & Restore
lbl_back|Label|lbl_back||<
lbl_export_icon|Label|lbl_export_icon||↑
lbl_backup|Label|lbl_backup||Backup
label2|Label|||
lbl_import_icon|Label|lbl_import_icon||↓
lbl_restore|Label|lbl_restore||Restore
label5|Label|||
