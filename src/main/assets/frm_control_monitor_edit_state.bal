lbl_back|Label|lbl_back||<
label1|Label|||Edit State
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
edt_state_name|EditText|||
