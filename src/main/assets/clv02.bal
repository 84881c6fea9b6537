clv_02|CustomListView|||
