/*
 * Static helpers over the device table in the shared database held by starter: one decides whether
 * a device counts as online from its last reported time, the other hands each stored device id to
 * starter to be unsubscribed. Both run a query on starter._sql, walk the cursor row by row and
 * close it before returning. The online check also relies on the dateutils module, reached through
 * the static instance.
 */
package com.fennofen.ldmlite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class mdl_function {
	/**
	 * Static instance whose fields give the static methods access to other modules, such as
	 * dateutils in the online check.
	 */
	private static mdl_function mostCurrent = new mdl_function();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public frm_control_view _frm_control_view = null;
	public frm_control_monitor_device _frm_control_monitor_device = null;
	public frm_lift_status _frm_lift_status = null;
	public frm_control_monitor_edit_device _frm_control_monitor_edit_device = null;
	public frm_control_monitor_select_connection _frm_control_monitor_select_connection = null;
	public frm_control_monitor_main_menu _frm_control_monitor_main_menu = null;
	public frm_error_log _frm_error_log = null;
	public frm_control_type_setting _frm_control_type_setting = null;
	public frm_control_monitor_add_device _frm_control_monitor_add_device = null;
	public frm_backup_restore _frm_backup_restore = null;
	public frm_register_page _frm_register_page = null;
	public frm_restore _frm_restore = null;
	public frm_backup _frm_backup = null;
	public firebasemessaging _firebasemessaging = null;
	public frm_user_profile _frm_user_profile = null;
	public frm_export _frm_export = null;
	public frm_import _frm_import = null;
	public frm_control_monitor_send_data _frm_control_monitor_send_data = null;
	public frm_control_monitor_edit_project _frm_control_monitor_edit_project = null;
	public frm_control_monitor_edit_send_data _frm_control_monitor_edit_send_data = null;
	public frm_control_monitor_add_send_data _frm_control_monitor_add_send_data = null;
	public frm_control_monitor_edit_country _frm_control_monitor_edit_country = null;
	public frm_wifi_setting _frm_wifi_setting = null;
	public frm_qr_camera _frm_qr_camera = null;
	public frm_control_monitor_main _frm_control_monitor_main = null;
	public frm_control_monitor_project _frm_control_monitor_project = null;
	public frm_control_monitor_state _frm_control_monitor_state = null;
	public frm_control_monitor_add_state _frm_control_monitor_add_state = null;
	public frm_control_monitor_add_country _frm_control_monitor_add_country = null;
	public frm_control_profile _frm_control_profile = null;
	public frm_control_profile_edit _frm_control_profile_edit = null;
	public frm_import_export _frm_import_export = null;
	public frm_control_profile_setting _frm_control_profile_setting = null;
	public frm_control_type_setting_add_error_code _frm_control_type_setting_add_error_code = null;
	public frm_control_type_setting_edit_control _frm_control_type_setting_edit_control = null;
	public frm_control_type_setting_edit_error_code _frm_control_type_setting_edit_error_code = null;
	public frm_control_type_setting_add_control _frm_control_type_setting_add_control = null;
	public frm_control_profile_add _frm_control_profile_add = null;
	public frm_control_monitor_edit_state _frm_control_monitor_edit_state = null;
	public frm_control_monitor_add_project _frm_control_monitor_add_project = null;
	public httputils2service _httputils2service = null;

	/**
	 * A code module has no instance object to hand out, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Returns true only if every matching row has a datetime_online under one minute old; if no
	 * row matches, the loop never runs and the result is true.
	 */
	public static boolean _check_device_online_status(BA _ba,String _device_id) throws Exception{
boolean _status = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
long _milli_sec = 0L;
long _now = 0L;
b4a.example.dateutils._period _period = null;
int _i = 0;
_status = anywheresoftware.b4a.keywords.Common.False;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject((android.database.Cursor)(starter._sql.ExecQuery2("SELECT device_id,datetime_online FROM tbl_device WHERE device_id=?",new String[]{_device_id})));
{
final int step6 = 1;
final int limit6 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_cursor.setPosition(_i);
// This sets the global DateTime format, so it also affects any later DateParse calls made
// elsewhere.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// "-" means the device has never reported online
if ((_cursor.GetString("datetime_online")).equals("-")) { 
_cursor.Close();
return _status;};
// The parse uses the format set above, so the stored text must match it.
_milli_sec = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("datetime_online"));
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_period = mostCurrent._dateutils._periodbetween(_ba,_milli_sec,_now);
// Offline once the last online report is at least one minute old
if (_period.Years>0 || _period.Months>0 || _period.Days>0 || _period.Hours>0 || _period.Minutes>=1) { 
_cursor.Close();
return _status;};
 }
};
// Reached only when no row was stale or marked "-".
_cursor.Close();
_status = anywheresoftware.b4a.keywords.Common.True;
return _status;
}
/**
 * No process-wide globals to set up, so this returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _unsubcribe_unuse_device_id(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _device_id = "";
int _i = 0;
// If the database is not initialized yet, nothing is queried and the method returns at once.
if (starter._sql.IsInitialized()) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject((android.database.Cursor)(starter._sql.ExecQuery("SELECT device_id FROM tbl_device")));
{
final int step4 = 1;
final int limit4 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_cursor.setPosition(_i);
_device_id = _cursor.GetString("device_id");
// Calls starter's unsubcribe_device_id sub once per row, using the process BA when there is one
// and the given BA otherwise.
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba.processBA== null?_ba:_ba.processBA,(Object)(starter.getObject()),"unsubcribe_device_id",(Object)(_device_id));
 }
};
_cursor.Close();
 };
return "";
}
}
