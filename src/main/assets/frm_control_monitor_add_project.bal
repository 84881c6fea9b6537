lbl_back|Label|lbl_back||<
label1|Label|||Add Project
lbl_save|Label|lbl_save||Save
lbl_country_name|Label|||
edt_project_name|EditText|||
