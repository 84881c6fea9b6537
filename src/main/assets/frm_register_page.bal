lbl_back|Label|lbl_back||<
label1|Label|||Register
lbl_save|Label|lbl_save||Save
edt_email|EditText|||
edt_password|EditText|||
