lbl_back|Label|lbl_back||<
label1|Label|||Edit Control
lbl_delete|Label|lbl_delete||Delete
lbl_save|Label|lbl_save||Save
lbl_control_type|Label|||
lbl_control|Label|||
edt_control_desc|EditText|||
label2|Label|||Page No.
spn_page_no|ACSpinner|spn_page_no||
