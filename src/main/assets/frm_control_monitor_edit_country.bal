lbl_back|Label|lbl_back||<
label1|Label|||Edit Country
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
edt_country_name|EditText|||
