pnl_ver_info|Panel|||
lbl_hide_info|Label||pnl_ver_info||hidden
clv_info|CustomListView||pnl_ver_info|
lbl_ver_info_close|Label|lbl_ver_info_close|pnl_ver_info|Close
