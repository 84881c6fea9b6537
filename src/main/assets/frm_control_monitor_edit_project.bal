lbl_back|Label|lbl_back||<
label1|Label|||Edit Project
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
edt_project_name|EditText|||
