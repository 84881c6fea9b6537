lbl_back|Label|lbl_back||<
label1|Label|||Add Country
lbl_save|Label|lbl_save||Save
edt_country_name|EditText|||
