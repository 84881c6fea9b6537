/*
 * Runs an Android service that receives Firebase Cloud Messaging data messages for locally
 * registered devices and turns them into notifications. onCreate builds the shared process BA
 * once, and service_create then initializes the static message wrapper. Each start flows from
 * onStartCommand through handleStart to the resumable Service_Start, which hands the start intent
 * to the wrapper. Message events raised under the fm prefix reach _fm_messagearrived, which looks
 * up the carried device id in tbl_device and either notifies or unsubscribes from that device's
 * topic. _subscribetotopic and _unsubscribetotopic keep topic subscriptions in step with
 * tbl_device, and they act only when the starter module's SQL connection is initialized.
 */
package com.fennofen.ldmlite;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class firebasemessaging extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null while no instance is alive; the
	 * static subs reach instance state through it.
	 */
	static firebasemessaging mostCurrent;
	/**
	 * Shared across the process. Only the first onCreate creates it, and onDestroy does not clear
	 * it, so later creates reuse it.
	 */
	public static BA processBA;
	/**
	 * Created in _process_globals and initialized in _service_create; every topic and intent call
	 * here goes through this one instance.
	 */
	public static FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessagewrapper = null;
	private ServiceHelper _service;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public frm_control_view _frm_control_view = null;
	public frm_control_monitor_device _frm_control_monitor_device = null;
	public mdl_function _mdl_function = null;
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

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads process globals through
		// main's initializeProcessGlobals by reflection and indexes the subs. A reflection failure
		// is rethrown as a RuntimeException, which aborts creation.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		// The service is attached before any event is raised, so handlers can already reach it.
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.firebasemessaging", processBA,
					_service, Common.Density);
		}
		// When the starter is ready, service_create is raised here. Otherwise the runnable queued
		// in onStartCommand raises it just before the first start is handled.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (firebasemessaging) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Legacy entry point, forwarded with zero flags and start id; onStartCommand passes those
		// only to its hook.
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The runnable carries the real start. A false result means it was not run, so the start
		// goes to the deferred path below.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				firebasemessaging.this.handleStart(intent);
			}
		})) {
			// The starter service is not ready yet: create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					firebasemessaging.processBA.setActivityPaused(false);
					BA.LogInfo("** Service (firebasemessaging) Create **");
					firebasemessaging.processBA.raiseEvent(null, "service_create");
					firebasemessaging.this.handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
		// Android does not recreate this service after killing it unless a new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent intent) {
		super.onTaskRemoved(intent);
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (firebasemessaging) Start **");
		// service_start is looked up among the subs indexed by loadHtSubs, and if it is absent the
		// start is ignored. The intent is passed only when the sub declares a parameter, as
		// _service_start does.
		Method method = processBA.htSubs.get("service_start");
		if (method != null) {
			if (method.getParameterTypes().length > 0) {
				IntentWrapper startingIntent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", startingIntent);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// The destroy event is raised before the service and mostCurrent are cleared, so handlers
		// can still use them.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static class firebasemessaging_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			// The broadcast becomes a start of this service, with the received intent nested under
			// b4a_internal_intent; a null intent starts the service with no extra.
			Intent in = new Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}

public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
String _body = "";
String _title = "";
String _value = "";
String[] _token = null;
String _tmp_device_id = "";
SQL.ResultSetWrapper _rs = null;
CanvasWrapper.BitmapWrapper _bm1 = null;
nb6 _nb = null;
NotificationWrapper _msg = null;
Common.LogImpl("717694721","Message arrived",0);
Common.LogImpl("717694722","Message data: "+Common.SmartStringFormatter("",(Object)(_message.GetData().getObject())),0);
_body = BA.ObjectToString(_message.GetData().Get((Object)("body")));
_title = BA.ObjectToString(_message.GetData().Get((Object)("title")));
_value = BA.ObjectToString(_message.GetData().Get((Object)("value")));
// The value holds the device id after a '#'
_token = Regex.Split("#",_value);
// Example: value "alarm#D01" splits into ["alarm","D01"], so D01 is the device id. A value with no
// '#' gives one token, and the message is dropped. For "a#b#c" only b is used.
if (_token.length>1) { 
_tmp_device_id = _token[1];
// If the starter's database is not open, the message is dropped without a notification or an
// unsubscribe.
if (mostCurrent._starter._sql.IsInitialized()) { 
_rs = new SQL.ResultSetWrapper();
// A matching row only shows that the device is known locally; the id column is never read.
_rs.setObject(mostCurrent._starter._sql.ExecQuery2("SELECT id FROM tbl_device WHERE device_id=?",new String[]{_tmp_device_id}));
if (_rs.NextRow()) { 
// From API 21 the nb6 builder is used with channel "default" and a 24dip large icon from the
// assets, which is 72 pixels at density 3. Both branches show the title, body and value and target
// main.
if (Phone.getSdkVersion()>=21) { 
_bm1 = new CanvasWrapper.BitmapWrapper();
_bm1 = Common.LoadBitmapResize(File.getDirAssets(),"icon1.png",Common.DipToCurrent(24),Common.DipToCurrent(24),Common.False);
_nb = new nb6();
_nb._initialize(processBA,"default",_value,"HIGH")._largeicon(_bm1)._autocancel(Common.True);
// The id comes from Common.Rnd(1,99), so two messages that draw the same id share one notification
// slot and the later one replaces the earlier.
_nb._createnotification(_title,_body,_value,mostCurrent._main.getObject()).Notify(Common.Rnd(1,99));
 }else {
_msg = new NotificationWrapper();
_msg.Initialize();
_msg.setAutoCancel(Common.True);
_msg.setSound(Common.True);
_msg.setVibrate(Common.True);
_msg.setIcon("icon");
_msg.SetInfo2New(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_body),BA.ObjectToCharSequence(_value),mostCurrent._main.getObject());
_msg.Notify(Common.Rnd(1,99));
 }
 }else {
// The device is no longer known locally
_firebasemessagewrapper.UnsubscribeFromTopic(_tmp_device_id);
 }
// Reached from both branches, so the cursor is closed whether or not a row matched.
_rs.Close();
 }
 }
return "";
}
public static void  _service_start(IntentWrapper _startingintent) throws Exception{
// parent is null, but every field read through it is static, so Java resolves those reads without
// dereferencing it.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(firebasemessaging parent,IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
firebasemessaging parent;
IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State 0 moves to 1. State 1 goes to 3 only for an initialized intent, else to 6. State 3
        // hands the intent to the wrapper, then falls to 6. State 6 sleeps and returns, and the
        // resume lands in 7, which stops automatic foreground mode and ends at -1.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
parent._firebasemessagewrapper.HandleIntent(_startingintent.getObject());
continue;

case 6:
this.state = -1;
// Sleep(0) gives control back to the message loop and resumes with state 7 later, so foreground
// mode is dropped only after the current handling returns.
Common.Sleep(processBA,this,0);
this.state = 7;
return;
case 7:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();
continue;

default:
continue;
            }
        }
    }
}
public static String  _fm_tokenrefresh(String _token) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_firebasemessagewrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The "fm" prefix routes the wrapper's events to the fm_ subs, such as _fm_messagearrived.
_firebasemessagewrapper.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Subscribes once per device_id row. An empty table subscribes to nothing, and a repeated id is
 * subscribed again.
 */
public static String  _subscribetotopic() throws Exception{
String _device_id = "";
SQL.ResultSetWrapper _rs = null;
if (mostCurrent._starter._sql.IsInitialized()) { 
_rs = new SQL.ResultSetWrapper();
_rs.setObject(mostCurrent._starter._sql.ExecQuery("SELECT device_id FROM tbl_device"));
while (_rs.NextRow()) {
_device_id = _rs.GetString("device_id");
_firebasemessagewrapper.SubscribeToTopic(_device_id);
 }
_rs.Close();
 }
return "";
}
public static String  _unsubscribetotopic(String _device_id) throws Exception{
// An empty id is skipped, so neither the unsubscribe call nor the log happens for it.
if ((_device_id).equals("") == false) { 
_firebasemessagewrapper.UnsubscribeFromTopic(_device_id);
Common.LogImpl("717629187","UnsubscribeToTopic "+_device_id,0);
 }
return "";
}
}
