label1|Label|||Add Send Data
lbl_back|Label|lbl_back||<
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
label3|Label|||Prefix
label2|Label|||Control
spn_control_no|ACSpinner|spn_control_no||
edt_description|EditText|||
