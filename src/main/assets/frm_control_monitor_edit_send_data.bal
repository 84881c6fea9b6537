lbl_back|Label|lbl_back||<
label1|Label|||Edit Send Data
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
lbl_send_data|Label|lbl_send_data||Send
edt_description|EditText|||
