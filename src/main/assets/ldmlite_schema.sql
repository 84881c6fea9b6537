CREATE TABLE tbl_user (email TEXT, unique_id TEXT, void TEXT);
CREATE TABLE tbl_database_detail (id INTEGER PRIMARY KEY, database_code TEXT);
CREATE TABLE tbl_device (id INTEGER PRIMARY KEY, device_id TEXT, datetime_online TEXT, country_name TEXT, state_name TEXT, project_name TEXT, description TEXT, control_profile TEXT);
CREATE TABLE tbl_control_profile (id INTEGER PRIMARY KEY, profile_name TEXT);
CREATE TABLE tbl_control_setting (id INTEGER PRIMARY KEY, profile_name TEXT, control_prefix TEXT, control_number TEXT, control_description TEXT, page_no TEXT);
CREATE TABLE tbl_error_code_setting (id INTEGER PRIMARY KEY, profile_name TEXT, error_code TEXT, description TEXT);
CREATE TABLE tbl_send_data (id INTEGER PRIMARY KEY, profile_name TEXT, prefix TEXT, control TEXT, description TEXT);
