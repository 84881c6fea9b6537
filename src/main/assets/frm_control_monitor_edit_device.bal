lbl_back|Label|lbl_back||<
label1|Label|||Edit Device
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
edt_device_id|EditText|||
edt_description|EditText|||
label2|Label|||Control Profile
spn_control_profile|ACSpinner|spn_control_profile||
