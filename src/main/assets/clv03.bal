clv_03|CustomListView|||
