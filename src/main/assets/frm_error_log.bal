lbl_back|Label|lbl_back||<
lbl_tilte|Label|||Error Log
lbl_home|Label|lbl_home||Home
lbl_desc|Label|||
lbl_share|Label|lbl_share||Share
lbl_print|Label|lbl_print||Print
clv_error_log|CustomListView|||
panel1|Panel|||
label1|Label||panel1|Start
lbl_start_datetime|Label||panel1|
btn_set_start|Button|btn_set_start|panel1|Set
label2|Label||panel1|End
lbl_end_datetime|Label||panel1|
btn_set_end|Button|btn_set_end|panel1|Set
btn_search|Button|btn_search|panel1|Search
