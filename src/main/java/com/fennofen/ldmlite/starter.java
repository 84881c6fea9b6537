/*
 * Runs the app's background service, which keeps one MQTT client for the whole process and routes
 * its messages to screens and to the local database. The Android lifecycle callbacks create one
 * shared BA context, register this class's event methods by name, and raise service_create and
 * service_start through it. service_create loads helpers, the language and the unique id.
 * service_start opens the database and starts the connect loop. All shared state sits in static
 * fields, so screens call the static helpers directly, and each publish helper does nothing until
 * _mqttconnected is true.
 */
package com.fennofen.ldmlite;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;

import b4a.example.dateutils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

//Service
public class starter extends android.app.Service {
	/**
	 * Forwards any broadcast to the service by starting it with an intent for this class. The
	 * received intent rides along as the b4a_internal_intent extra, so the start handler can still
	 * see what triggered it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * The live service instance, set in onCreate. Static methods reach screen objects through it
     * (mostCurrent._main and the others), and GetAdvertisingId uses it as the Context. It is null
     * until the service has been created.
     */
    static starter mostCurrent;
	/**
	 * The process-wide event context. It is created once per process and reused by every later
	 * service instance, and all raiseEvent, WaitFor and Sleep calls go through it.
	 */
	public static BA processBA;
public static String _externaldir = "";
public static RuntimePermissions _runtimepermissions = null;
public static SQL _sql = null;
public static crashlytics _crashlyticshelper = null;
public static localizator _localizatorhelper = null;
public static String _unique_id = "";
public static String _useremail = "";
public static String _appversion = "";
public static String _mqttusername = "";
public static String _mqttpassword = "";
/**
 * Host, port and credentials from these fields are used only as fallbacks; ConnectAndReconnect
 * reads the ldm.mqtt.* system properties first.
 */
public static String _mqtthost = "";
public static int _mqttport = 0;
public static ByteConverter _byteconverter = null;
public static stringfunctions _stringfunctions = null;
public static B4XSerializator _serializer = null;
public static MqttAsyncClientWrapper _mqttclient = null;
/**
 * While true, the connect loop keeps retrying and pinging. Setting it false ends the loop at its
 * next check.
 */
public static boolean _mqttreconnectenabled = false;
/**
 * Guards every publish and subscribe helper. It is set true only after a successful connect, and
 * false on disconnect or connect failure.
 */
public static boolean _mqttconnected = false;
public static int _retrycount = 0;
public static boolean _serveronline = false;
public static Timer _servstattimer = null;
/**
 * Holds 1 after a server_online message and 2 after a server_disconnect message or a status tick.
 * A tick that finds 2 shows Offline in the main header.
 */
public static int _serverstatus = 0;
public static String _pendinglabel = "";
public static String _pickedfolderuri = "";
public static String _storedtag = "";
public static String _databasecode = "";
public static FirebaseAnalyticsWrapper _fa = null;
public static String _selected_monitor_country = "";
public static String _selected_monitor_state = "";
public static String _selected_monitor_project = "";
/**
 * MQTT topic of the device being monitored; incoming messages on this exact topic are parsed as
 * device status.
 */
public static String _selected_monitor_device = "";
public static String _selected_monitor_device_desc = "";
public static String _selected_monitor_control_profile = "";
public static String _selected_monitor_connection = "";
public static fileprovider _fileprovider = null;
public static String _language = "";
    private ServiceHelper _service; 
    public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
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
 * Returns the class object itself. JavaObject uses it so that RunMethod calls the static
 * GetAdvertisingId.
 */
public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The BA context and process globals are built only for the first service instance in a
        // process. A recreated service reuses them, so globals keep their values.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Reflection reaches the main class's initializeProcessGlobals, which runs before
                // any event is raised. A failure there is rethrown unchecked, which aborts service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name so that raiseEvent and htSubs lookups such as
            // service_start can find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Marks the context as not paused so that raised events are delivered, then raises
        // service_create and runs any oncreate hook.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it runs handleStart through the runnable. Otherwise the
    	// start waits for layouts, and the queued runnable raises service_create again before
    	// handleStart.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after the process is killed;
		// a new start intent is needed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// service_start receives a wrapped IntentWrapper only when its method declares a
    		// parameter; otherwise it is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no destroy event is raised, so shared state and the MQTT client stay as they
        // are.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returns null, so clients cannot bind to this service; it is used only through starts.
		return null;
	}

public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Reports this user's id and the app version string in the form id#version#ldmlite to the server.
 * Nothing is sent while disconnected.
 */
public static String  _check_apk_update() throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Publish2("ldm_server/user_void",_byteconverter.StringToBytes(_unique_id,"UTF8"),(int) (0),Common.False);
_mqttclient.Publish2("ldm_server/user_app_version",_byteconverter.StringToBytes(_unique_id+"#"+_appversion+"#ldmlite","UTF8"),(int) (0),Common.False);
 };
return "";
}
public static String  _check_language() throws Exception{
// If lang.txt is missing, an empty file is created and the language is empty, so later starts read
// back the same empty value.
if (File.Exists(File.getDirInternal(),"lang.txt")) { 
_language = File.ReadString(File.getDirInternal(),"lang.txt");
 }else {
_language = "";
File.WriteString(File.getDirInternal(),"lang.txt",_language);
 };
return "";
}
public static String  _check_server_device_id_exist(String _device_id) throws Exception{
if (_mqttconnected==Common.True) { 
// Sends id#deviceId. The server answers on unique_id/device_id_exist or
// unique_id/device_id_not_exist, which _mqtt_messagearrived passes to the add-device screen.
_mqttclient.Publish2("ldm_server/check_server_device_id_exist",_byteconverter.StringToBytes(_unique_id+"#"+_device_id,"UTF8"),(int) (0),Common.False);};
return "";
}
public static void  _connectandreconnect() throws Exception{
// Starts the loop with a null parent. parent._x then refers to static fields, which Java reads
// without dereferencing the null reference.
ResumableSub_ConnectAndReconnect rsub = new ResumableSub_ConnectAndReconnect(null);
rsub.resume(processBA, null);
}
// Keeps the MQTT connection alive: connects, pings every 5 seconds while connected and retries after 5 seconds on failure.
public static class ResumableSub_ConnectAndReconnect extends BA.ResumableSub {
public ResumableSub_ConnectAndReconnect(starter parent) {
this.parent = parent;
}
starter parent;
/**
 * Connect options are rebuilt on each attempt from the current credentials.
 */
MqttAsyncClientWrapper.MqttConnectOptionsWrapper _mo = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
// State 1 is the top of the outer loop. When reconnecting is disabled, the machine goes to state
// 24 and ends.
if (parent._mqttreconnectenabled) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Any earlier client is closed before Initialize so that each attempt starts with a fresh
// connection.
if (parent._mqttclient.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent._mqttclient.Close();
if (true) break;

case 9:
this.state = 10;
parent._mqttclient.Initialize(processBA,"mqtt","tcp://"+Common.SmartStringFormatter("",(Object)(System.getProperty("ldm.mqtt.host",parent._mqtthost)))+":"+Common.SmartStringFormatter("",(Object)(System.getProperty("ldm.mqtt.port",String.valueOf(parent._mqttport)))),"android#"+BA.NumberToString(Common.Rnd((int) (1),(int) (10000000))));
_mo = new MqttAsyncClientWrapper.MqttConnectOptionsWrapper();
_mo.Initialize(System.getProperty("ldm.mqtt.user",parent._mqttusername),System.getProperty("ldm.mqtt.password",parent._mqttpassword));
Common.LogImpl("","Trying to connect",0);
parent._mqttclient.Connect2(_mo.getObject());
// Pauses here until the mqtt_connected event; its success flag arrives in result[0] when the
// machine resumes at state 25.
Common.WaitFor("mqtt_connected", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 10;
_success = (Boolean) result[0];
if (true) break;

case 10:
this.state = 23;
// On success, state 12 marks the client connected and subscribes. On failure, state 22 logs the
// error, and both paths meet at state 23 for the 5 second retry wait.
if (_success) { 
this.state = 12;
}else {
this.state = 22;
}if (true) break;

case 12:
this.state = 13;
Common.LogImpl("","Mqtt connected",0);
parent._mqttconnected = Common.True;
// Subscribes to every server and device topic with QoS 0, then reports the app version through
// _check_apk_update, which now passes the connected check.
parent._mqttclient.Subscribe("ldm_server/#",(int) (0));
parent._mqttclient.Subscribe("ldm_device/#",(int) (0));
_check_apk_update();
if (true) break;

case 13:
this.state = 16;
// The per-user subscription and user_void request run only once a unique id is known. Otherwise
// _get_unique_id subscribes later when the id arrives.
if ((parent._unique_id).equals("") == false) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._mqttclient.Subscribe(parent._unique_id+"/#",(int) (0));
parent._mqttclient.Publish2("ldm_server/user_void",parent._byteconverter.StringToBytes(parent._unique_id,"UTF8"),(int) (0),Common.False);
 if (true) break;

case 16:
this.state = 17;
// Asks the server whether it is online, then marks this user online through _update_user_online.
parent._mqttclient.Publish2("ldm_server/are_you_online",parent._byteconverter.StringToBytes(parent._unique_id,"UTF8"),(int) (0),Common.False);
_update_user_online();
if (true) break;

case 17:
this.state = 20;
// Inner keep-alive loop between states 17, 19 and 26. It publishes a single zero byte to ping with
// QoS 1 every 5 seconds for as long as the client reports connected and reconnecting is enabled.
if (parent._mqttreconnectenabled && parent._mqttclient.getConnected()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 17;
parent._mqttclient.Publish2("ping",new byte[]{(byte) (0)},1,Common.False);
Common.Sleep(processBA,this,(int) (5000));
this.state = 26;
return;
case 26:
this.state = 17;
if (true) break;

case 20:
this.state = 23;
// Reached when the inner loop exits because of a dropped connection or a disabled reconnect.
Common.LogImpl("","Disconnected",0);
parent._mqttconnected = Common.False;
 if (true) break;

case 22:
this.state = 23;
Common.LogImpl("","Error connecting.",0);
parent._mqttconnected = Common.False;
 if (true) break;

case 23:
this.state = 1;
// Every attempt, whether it failed or ended in a disconnect, waits 5 seconds before state 1 checks
// _mqttreconnectenabled again.
Common.Sleep(processBA,this,(int) (5000));
this.state = 27;
return;
case 27:
this.state = 1;
 if (true) break;

case 24:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static void  _mqtt_connected(boolean _success) throws Exception{
}
public static void  _get_unique_id() throws Exception{
ResumableSub_get_unique_id rsub = new ResumableSub_get_unique_id(null);
rsub.resume(processBA, null);
}
// Waits for the advertising id and uses it as the unique id of this user.
public static class ResumableSub_get_unique_id extends BA.ResumableSub {
public ResumableSub_get_unique_id(starter parent) {
this.parent = parent;
}
starter parent;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits for the complete event of the advertising-id sub; its single result is the id string, or
// an empty string.
Common.WaitFor("complete", processBA, this, _startgetadvertisingid());
this.state = 9;
return;
case 9:
this.state = 1;
_id = (String) result[0];
if (true) break;

case 1:
this.state = 8;
// An empty id leaves _unique_id unchanged, and nothing is subscribed or published.
if ((_id).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._unique_id = ""+_id;
Common.LogImpl("","Unique ID"+parent._unique_id,0);
// _subcribe_unique_id subscribes to the id topic only if already connected. Otherwise the connect
// loop subscribes once it connects.
_subcribe_unique_id(parent._unique_id);
if (true) break;

case 4:
this.state = 7;
if (parent._mqttconnected) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mqttclient.Publish2("ldm_server/user_void",parent._byteconverter.StringToBytes(parent._unique_id,"UTF8"),(int) (0),Common.False);
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static void  _complete(String _id) throws Exception{
}
public static Common.ResumableSubWrapper  _startgetadvertisingid() throws Exception{
ResumableSub_StartGetAdvertisingId rsub = new ResumableSub_StartGetAdvertisingId(null);
rsub.resume(processBA, null);
// Returns a wrapper around the running sub so that callers can WaitFor its complete event.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Runs GetAdvertisingId and completes with the id it reports.
public static class ResumableSub_StartGetAdvertisingId extends BA.ResumableSub {
public ResumableSub_StartGetAdvertisingId(starter parent) {
this.parent = parent;
}
starter parent;
JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_jo = new JavaObject();
// Points the JavaObject at the starter class, so RunMethod calls the static GetAdvertisingId with
// no arguments.
_jo.setObject(starter.getObject());
_jo.RunMethod("GetAdvertisingId",(Object[]) Common.Null);
Common.WaitFor("advertisingid_ready", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// result holds (success, id) from advertisingid_ready; only the id is returned to the caller.
_success = (Boolean) result[0];
_id = (String) result[1];
Common.ReturnFromResumableSub(this,_id);
return;
            }
        }
    }
}
public static void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
public static String  _init_database() throws Exception{
if (File.Exists(File.getDirInternal(),"ldmlite.db")) { 
// The database is opened only once per process. Later calls with an open connection change
// nothing.
if (_sql.IsInitialized()==Common.False) { 
_sql.Initialize(File.getDirInternal(),"ldmlite.db",Common.True);
// _get_unique_id returns at its first WaitFor, so _unique_id may still be empty here, and in that
// case the tbl_user update is skipped.
_get_unique_id();
_sql.ExecNonQuery2("UPDATE tbl_database_detail SET database_code=?",Common.ArrayToList(new String[]{_databasecode}));
if ((_unique_id).equals("") == false) _sql.ExecNonQuery2("UPDATE tbl_user SET unique_id=?",Common.ArrayToList(new String[]{_unique_id}));
 };
 }else {
// Without a database file, the user is sent to the registration screen, and the SQL object stays
// uninitialized.
Common.StartActivity(processBA,(Object)(mostCurrent._frm_register_page.getObject()));
 };
return "";
}
public static String  _main_header_color(String _txt) throws Exception{
// Calls main only when it is not paused, so an update made while main is in the background is
// dropped.
if (Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"change_head_toolbar_color",(Object)(_txt));
 };
return "";
}
public static String  _mqtt_disconnected() throws Exception{
Common.LogImpl("","Disconnected",0);
_mqttconnected = Common.False;
return "";
}
public static String  _mqtt_messagearrived(String _topic,byte[] _payload) throws Exception{
Common.LogImpl("",_topic,0);
// Topics are tested in order: the fixed server and device topics first, then the user's own
// topics, then the monitored device, and last any other topic.
if ((_topic).equals("ldm_server/server_disconnect")) { 
_serveronline = Common.False;
_serverstatus = (int) (2);
 }else if((_topic).equals("ldm_server/server_online")) { 
_serveronline = Common.True;
_serverstatus = (int) (1);
_main_header_color("");
 }else if((_topic).equals("ldm_device/disconnect")) { 
String _s = _byteconverter.StringFromBytes(_payload,"UTF8");
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_monitor_device.getObject()))==Common.False) { 
Common.CallSubNew3(processBA,(Object)(mostCurrent._frm_control_monitor_device.getObject()),"change_device_icon",(Object)(_s),(Object)("OFF"));
 };
 }else if((_topic).equals(_unique_id)) { 
String _s = _byteconverter.StringFromBytes(_payload,"UTF8");
String[] _tok = null;
_tok = Regex.Split("#",_s);
// The first #-separated field names the reply type. For example, register_successful#x yields
// tok[0] = register_successful.
if ((_tok[(int) (0)]).equals("register_successful")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_register_page.getObject()))==Common.False) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._frm_register_page.getObject()),"register_successful");
 };
 }else if((_tok[(int) (0)]).equals("send_data_successful")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_monitor_send_data.getObject()))==Common.False) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._frm_control_monitor_send_data.getObject()),"send_data_successful");
 };
 }else if((_tok[(int) (0)]).equals("user_void_return")) { 
// For user_void_return#abc, _void is abc, and the user row whose unique_id equals the topic is
// updated. A payload with no second field gives an empty value, which also queues main's
// close_app.
String _void = (_tok.length > 1) ? _tok[(int) (1)] : "";
if (_sql.IsInitialized()==Common.True) { 
_sql.ExecNonQuery2("UPDATE tbl_user SET void=? where unique_id=?",Common.ArrayToList(new String[]{_void,_topic}));
if ((_void).equals("")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"close_app");};
 };
 };
 }else if((_topic).equals(_unique_id+"/return_error_data_log_by_date")) { 
Object _o = null;
try {
// The payload must deserialize to a List. Bad bytes and any other object type are ignored without
// reaching the screen.
_o = _serializer.ConvertBytesToObject(_payload);
} catch (Exception _e) {
Common.LogImpl("","Invalid error log data",0);
return "";
}
if (!(_o instanceof java.util.List)) { 
return "";
};
List _l = new List();
_l.setObject((java.util.List)(_o));
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_error_log.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._frm_error_log.getObject()),"load_error_log_data",(Object)(_l));
 };
 }else if((_topic).equals(_unique_id+"/device_id_exist")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_monitor_add_device.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._frm_control_monitor_add_device.getObject()),"device_exist_result",(Object)(Common.True));
 };
 }else if((_topic).equals(_unique_id+"/device_id_not_exist")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_monitor_add_device.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._frm_control_monitor_add_device.getObject()),"device_exist_result",(Object)(Common.False));
 };
 }else if((_topic).equals(_selected_monitor_device)) { 
Common.LogImpl("","Topic: "+_topic+" data: "+_byteconverter.StringFromBytes(_payload,"UTF8"),0);
String _s = _byteconverter.StringFromBytes(_payload,"UTF8");
String[] _tok = null;
_tok = Regex.Split("#",_s);
if ((_tok[(int) (0)]).equals("data_status")) { 
// The progress dialog is hidden for every data_status message, even an incomplete one.
Common.ProgressDialogHide();
// Needs at least 18 fields including data_status itself. The first 18 go to the control view if it
// is active, else to the lift status screen, and any extra fields are dropped.
if (_tok.length < 18) { 
Common.LogImpl("","Incomplete data_status message",0);
 }else if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_view.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._frm_control_view.getObject()),"change_icon_color",(Object)(new String[]{_tok[0],_tok[1],_tok[2],_tok[3],_tok[4],_tok[5],_tok[6],_tok[7],_tok[8],_tok[9],_tok[10],_tok[11],_tok[12],_tok[13],_tok[14],_tok[15],_tok[16],_tok[17]}));
 }else {
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_lift_status.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._frm_lift_status.getObject()),"load_lift_data",(Object)(new String[]{_tok[0],_tok[1],_tok[2],_tok[3],_tok[4],_tok[5],_tok[6],_tok[7],_tok[8],_tok[9],_tok[10],_tok[11],_tok[12],_tok[13],_tok[14],_tok[15],_tok[16],_tok[17]}));
 };
 };
 }else if((_tok[(int) (0)]).equals("im_online")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_monitor_device.getObject()))==Common.False) { 
Common.CallSubNew3(processBA,(Object)(mostCurrent._frm_control_monitor_device.getObject()),"change_device_icon",(Object)(_topic),(Object)(""));
 };
Common.LogImpl("","im online",0);
// Sets the process-wide DateTime date format, which stays in effect for later DateTime.Date calls
// elsewhere.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
String _dn = DateTime.Date(DateTime.getNow());
if (_sql.IsInitialized()==Common.True) { 
_sql.ExecNonQuery2("UPDATE tbl_device SET datetime_online=? WHERE device_id=?",Common.ArrayToList(new String[]{_dn,_topic}));
 };
 };
 }else {
// Any other topic is treated as a device id. An im_online message on it updates that device's icon
// and its datetime_online.
String _s = _byteconverter.StringFromBytes(_payload,"UTF8");
Common.LogImpl("",_s,0);
String[] _tok = null;
_tok = Regex.Split("#",_s);
if ((_tok[(int) (0)]).equals("im_online")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_control_monitor_device.getObject()))==Common.False) { 
Common.CallSubNew3(processBA,(Object)(mostCurrent._frm_control_monitor_device.getObject()),"change_device_icon",(Object)(_topic),(Object)(""));
 };
Common.LogImpl("",_topic+" im online",0);
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
String _dn = DateTime.Date(DateTime.getNow());
if (_sql.IsInitialized()==Common.True) { 
_sql.ExecNonQuery2("UPDATE tbl_device SET datetime_online=? WHERE device_id=?",Common.ArrayToList(new String[]{_dn,_topic}));
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_externaldir = "";
// Creates the shared helper objects; they are initialized later, in _service_create.
_runtimepermissions = new RuntimePermissions();
_sql = new SQL();
_crashlyticshelper = new crashlytics();
_localizatorhelper = new localizator();
_unique_id = "";
_useremail = "";
_appversion = B4AApplication.getVersionName();
_mqttusername = BA.__b(new byte[]{}, 936837);
_mqttpassword = BA.__b(new byte[]{}, 135450);
_mqtthost = BA.__b(new byte[]{}, 422406);
// 1883 is the standard plain-TCP MQTT port.
_mqttport = (int) (1883);
_byteconverter = new ByteConverter();
_stringfunctions = new stringfunctions();
_serializer = new B4XSerializator();
_mqttclient = new MqttAsyncClientWrapper();
_mqttreconnectenabled = Common.True;
_mqttconnected = Common.False;
_retrycount = (int) (0);
_serveronline = Common.False;
_servstattimer = new Timer();
// Starts at 2 (offline) until service_create sets it to 1.
_serverstatus = (int) (2);
_pendinglabel = "";
_pickedfolderuri = "";
_storedtag = BA.__b(new byte[]{}, 638838);
_databasecode = BA.__b(new byte[]{}, 52435);
_fa = new FirebaseAnalyticsWrapper();
_selected_monitor_country = "";
_selected_monitor_state = "";
_selected_monitor_project = "";
_selected_monitor_device = "";
_selected_monitor_device_desc = "";
_selected_monitor_control_profile = "";
_selected_monitor_connection = "";
_fileprovider = new fileprovider();
_language = BA.__b(new byte[]{}, 180931);
return "";
}
public static String  _read_email() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _userdata = null;
int _i = 0;
if (_sql.IsInitialized()==Common.True) { 
_userdata = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_userdata.setObject(_sql.ExecQuery("SELECT email,unique_id FROM tbl_user"));
{
final int step5 = 1;
// With zero rows, limit is -1 and the loop does not run, so _useremail keeps its old value. With
// several rows, the last row's email wins.
final int limit5 = (int) (_userdata.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_userdata.setPosition(_i);
_useremail = _userdata.GetString("email");
 }
};
_userdata.Close();
Common.LogImpl("","Email: "+_useremail+" Unique ID: "+_unique_id,0);
 };
return "";
}
public static String  _register_user(String _data) throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Publish2("ldm_server/user_register",_byteconverter.StringToBytes(_data,"UTF8"),(int) (0),Common.False);};
return "";
}
public static String  _request_error_data_log_by_date(String _data) throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Publish2("ldm_server/request_error_data_log_by_date",_byteconverter.StringToBytes(_data,"UTF8"),(int) (0),Common.False);
 }else {
// Without a connection, the error log screen is told there is no internet, and the progress dialog
// is closed so that it does not stay open.
Common.ProgressDialogHide();
if (Common.IsPaused(processBA,(Object)(mostCurrent._frm_error_log.getObject()))==Common.False) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._frm_error_log.getObject()),"no_internet");
 };
 };
return "";
}
/**
 * Publishes text to any topic with QoS 0, unretained; callers choose the topic, and the call does
 * nothing while disconnected.
 */
public static String  _send_data(String _topic,String _data) throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Publish2(_topic,_byteconverter.StringToBytes(_data,"UTF8"),(int) (0),Common.False);};
return "";
}
public static String  _server_status() throws Exception{
// Called every 5 seconds by the timer. A tick downgrades status 1 to 2, and the next tick shows
// Offline unless a server_online message set 1 again in between. For example, online at 0 s,
// downgraded at 5 s, Offline shown at 10 s.
if (_serverstatus==1) { 
_serverstatus = (int) (2);
 }else if(_serverstatus==2) { 
_main_header_color("Offline");
 };
return "";
}
public static String  _service_create() throws Exception{
// Initializes the helpers created in _process_globals. The language is loaded before the
// localizator is told which one to use.
_fa.Initialize();
_fileprovider._initialize(processBA);
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
_crashlyticshelper._initialize(processBA,_context);
_localizatorhelper._initialize(processBA,File.getDirAssets(),"strings.db");
_check_language();
_localizatorhelper._setlanguage(_language);
// The tServerStatus event name ties this timer to _tserverstatus_tick, which fires every 5000 ms.
_servstattimer.Initialize(processBA,"tServerStatus",(long) (5000));
_servstattimer.setEnabled(Common.True);
_serverstatus = (int) (1);
_externaldir = _runtimepermissions.GetSafeDirDefaultExternal("");
// Starts the asynchronous id lookup; _read_email runs right after it, so its log may still show an
// empty unique id.
_get_unique_id();
_read_email();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The database is opened before the connect loop starts. Each start calls _connectandreconnect,
// which creates another connect loop.
_init_database();
_connectandreconnect();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _subcribe_device_id(String _did) throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Subscribe(_did,(int) (0));
};
return "";
}
public static String  _subcribe_unique_id(String _user_id) throws Exception{
if (_mqttconnected==Common.True) { 
// Subscribes to all sub-topics under the current _unique_id, such as unique_id/device_id_exist,
// with QoS 0.
_mqttclient.Subscribe(_unique_id+"/#",(int) (0));};
return "";
}
public static String  _tserverstatus_tick() throws Exception{
_server_status();
return "";
}
public static String  _unsubcribe_device_id(String _did) throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Unsubscribe(_did);};
return "";
}
/**
 * tok must hold at least two entries; the server receives unique_id#tok[0]#tok[1].
 */
public static String  _update_device_desc(String[] _tok) throws Exception{
if (_mqttconnected==Common.True) { 
_mqttclient.Publish2("ldm_server/update_device_desc",_byteconverter.StringToBytes(_unique_id+"#"+_tok[(int) (0)]+"#"+_tok[(int) (1)],"UTF8"),(int) (0),Common.False);
 };
return "";
}
public static String  _update_user_online() throws Exception{
if (_mqttconnected==Common.True) { 
// The trailing #0 field is sent to the server together with the user id.
_mqttclient.Publish2("ldm_server/update_user_detail",_byteconverter.StringToBytes(_unique_id+"#0","UTF8"),(int) (0),Common.False);
 };
return "";
}
// Looks up the advertising id in the background and raises advertisingid_ready with (success, id).
public static void GetAdvertisingId() {
    // If the background lookup fails, runAsync raises advertisingid_ready with the fallback
    // {false, ""}, so the id becomes empty and _get_unique_id leaves _unique_id unset. On success
    // it raises {true, id}.
    BA.runAsync(processBA, mostCurrent, "advertisingid_ready", new Object[]{false, ""}, new Callable<Object[]>() {
        @Override
        public Object[] call() throws Exception {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(starter.mostCurrent).getId();
            return new Object[]{true, id};
        }
    });
}
}
