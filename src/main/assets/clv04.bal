clv_04|CustomListView|||
