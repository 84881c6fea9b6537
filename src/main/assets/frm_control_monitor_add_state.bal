lbl_back|Label|lbl_back||<
label1|Label|||Add State
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
edt_state_name|EditText|||
