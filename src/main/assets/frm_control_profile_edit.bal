lbl_back|Label|lbl_back||<
label1|Label|||Edit Profile
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
edt_profile_name|EditText|||
