lbl_back|Label|lbl_back||<
label1|Label|||Add Control
lbl_save|Label|lbl_save||Save
lbl_control_type|Label|||
lbl_control_prefix|Label|||
spn_control_number|ACSpinner|spn_control_number||
edt_control_desc|EditText|||
label2|Label|||Page No.
spn_page_no|ACSpinner|spn_page_no||
