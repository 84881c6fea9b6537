lbl_back|Label|lbl_back||<
label1|Label|||Lift Status
lbl_home|Label|lbl_home||Home
lbl_country_name|Label|||
lbl_up|Label|||▲
lbl_floor_number|Label|||-
lbl_down|Label|||▼
iv1|ImageView|||
lbl_ovl|Label|||OVL
label2|Label|||Overload
lbl_fire|Label|||FIRE
label3|Label|||Fire
lbl_mtn|Label|||MTN
label4|Label|||Maintenance
