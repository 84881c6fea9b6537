lbl_back|Label|lbl_back||<
label1|Label|||Add Profile
lbl_save|Label|lbl_save||Save
edt_profile_name|EditText|||
