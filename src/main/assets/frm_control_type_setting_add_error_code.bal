label1|Label|||Add Error Code
lbl_back|Label|lbl_back||<
lbl_save|Label|lbl_save||Save
lbl_control_type|Label|||
label2|Label|||Error Code
spn_error_code|ACSpinner|spn_error_code||
edt_error_desc|EditText|||
