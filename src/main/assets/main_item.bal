pnl_main_item|Panel|||
lbl_wifi_icon|Label|lbl_wifi_icon|pnl_main_item|≋
lbl_device_wifi_setting|Label|lbl_device_wifi_setting|pnl_main_item|Device Wi-Fi Setting
label2|Label||pnl_main_item|
lbl_setting_icon|Label|lbl_setting_icon|pnl_main_item|⚙
lbl_control_profile_setting|Label|lbl_control_profile_setting|pnl_main_item|Control Profile Setting
label3|Label||pnl_main_item|
lbl_monitor_icon|Label|lbl_monitor_icon|pnl_main_item|▣
lbl_control_monitor|Label|lbl_control_monitor|pnl_main_item|Control Monitor
label1|Label||pnl_main_item|
lbl_user_icon|Label|lbl_user_icon|pnl_main_item|☺
lbl_user|Label|lbl_user|pnl_main_item|User Profile
label4|Label||pnl_main_item|
lbl_backup_icon|Label|lbl_backup_icon|pnl_main_item|⇅
lbl_backup_restore|Label|lbl_backup_restore|pnl_main_item|Backup & Restore
label7|Label||pnl_main_item|
lbl_language_icon|Label||pnl_main_item|文
lbl_language|Label||pnl_main_item|Language
spn_lang|ACSpinner|spn_lang|pnl_main_item|
label8|Label||pnl_main_item|
lbl_about_icon|Label|lbl_about_icon|pnl_main_item|ⓘ
lbl_about|Label|lbl_about|pnl_main_item|About
label9|Label||pnl_main_item|
