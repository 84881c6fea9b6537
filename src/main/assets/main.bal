actoolbardark1|ACToolbarDark|||
clv_main|CustomListView|clv_main||
