clv_01|CustomListView|||
