lbl_back|Label|lbl_back||<
label1|Label|||Edit Error Code
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
lbl_control_type|Label|||
lbl_error_code|Label|||
edt_error_desc|EditText|||
