/*
 * Wraps a Crashlytics instance through reflection with JavaObject wrappers for a B4A app.
 * _initialize first sets up the BA runtime, which runs _class_globals to create an empty wrapper.
 * It then makes the Crashlytics instance, builds a Fabric object around it and starts Fabric with
 * the caller's context. _logmessage and _setstringvalue only forward to that instance, so they
 * need _initialize to have run first, because only _initialize puts a Crashlytics object into the
 * wrapper.
 */
package com.fennofen.ldmlite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class crashlytics 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table. The first instance to initialize fills it
     * through loadHtSubs, and later instances pass it to their BA constructor.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
		private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize call on the same object keeps its existing BA and skips the
        // sub-table setup.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.fennofen.ldmlite.crashlytics");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly by reflection. Otherwise it is raised as
        // the class_globals event, so the globals are reset on each initialize.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", crashlytics.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Empty after _class_globals; it holds a Crashlytics object only once _initialize has run its
 * InitializeNewInstance step.
 */
public anywheresoftware.b4j.object.JavaObject _crashlyticsobject = null;
public b4a.example.dateutils _dateutils = null;
public com.fennofen.ldmlite.main _main = null;
public com.fennofen.ldmlite.starter _starter = null;
public com.fennofen.ldmlite.frm_control_view _frm_control_view = null;
public com.fennofen.ldmlite.frm_control_monitor_device _frm_control_monitor_device = null;
public com.fennofen.ldmlite.mdl_function _mdl_function = null;
public com.fennofen.ldmlite.frm_lift_status _frm_lift_status = null;
public com.fennofen.ldmlite.frm_control_monitor_edit_device _frm_control_monitor_edit_device = null;
public com.fennofen.ldmlite.frm_control_monitor_select_connection _frm_control_monitor_select_connection = null;
public com.fennofen.ldmlite.frm_control_monitor_main_menu _frm_control_monitor_main_menu = null;
public com.fennofen.ldmlite.frm_error_log _frm_error_log = null;
public com.fennofen.ldmlite.frm_control_type_setting _frm_control_type_setting = null;
public com.fennofen.ldmlite.frm_control_monitor_add_device _frm_control_monitor_add_device = null;
public com.fennofen.ldmlite.frm_backup_restore _frm_backup_restore = null;
public com.fennofen.ldmlite.frm_register_page _frm_register_page = null;
public com.fennofen.ldmlite.frm_restore _frm_restore = null;
public com.fennofen.ldmlite.frm_backup _frm_backup = null;
public com.fennofen.ldmlite.firebasemessaging _firebasemessaging = null;
public com.fennofen.ldmlite.frm_user_profile _frm_user_profile = null;
public com.fennofen.ldmlite.frm_export _frm_export = null;
public com.fennofen.ldmlite.frm_import _frm_import = null;
public com.fennofen.ldmlite.frm_control_monitor_send_data _frm_control_monitor_send_data = null;
public com.fennofen.ldmlite.frm_control_monitor_edit_project _frm_control_monitor_edit_project = null;
public com.fennofen.ldmlite.frm_control_monitor_edit_send_data _frm_control_monitor_edit_send_data = null;
public com.fennofen.ldmlite.frm_control_monitor_add_send_data _frm_control_monitor_add_send_data = null;
public com.fennofen.ldmlite.frm_control_monitor_edit_country _frm_control_monitor_edit_country = null;
public com.fennofen.ldmlite.frm_wifi_setting _frm_wifi_setting = null;
public com.fennofen.ldmlite.frm_qr_camera _frm_qr_camera = null;
public com.fennofen.ldmlite.frm_control_monitor_main _frm_control_monitor_main = null;
public com.fennofen.ldmlite.frm_control_monitor_project _frm_control_monitor_project = null;
public com.fennofen.ldmlite.frm_control_monitor_state _frm_control_monitor_state = null;
public com.fennofen.ldmlite.frm_control_monitor_add_state _frm_control_monitor_add_state = null;
public com.fennofen.ldmlite.frm_control_monitor_add_country _frm_control_monitor_add_country = null;
public com.fennofen.ldmlite.frm_control_profile _frm_control_profile = null;
public com.fennofen.ldmlite.frm_control_profile_edit _frm_control_profile_edit = null;
public com.fennofen.ldmlite.frm_import_export _frm_import_export = null;
public com.fennofen.ldmlite.frm_control_profile_setting _frm_control_profile_setting = null;
public com.fennofen.ldmlite.frm_control_type_setting_add_error_code _frm_control_type_setting_add_error_code = null;
public com.fennofen.ldmlite.frm_control_type_setting_edit_control _frm_control_type_setting_edit_control = null;
public com.fennofen.ldmlite.frm_control_type_setting_edit_error_code _frm_control_type_setting_edit_error_code = null;
public com.fennofen.ldmlite.frm_control_type_setting_add_control _frm_control_type_setting_add_control = null;
public com.fennofen.ldmlite.frm_control_profile_add _frm_control_profile_add = null;
public com.fennofen.ldmlite.frm_control_monitor_edit_state _frm_control_monitor_edit_state = null;
public com.fennofen.ldmlite.frm_control_monitor_add_project _frm_control_monitor_add_project = null;
public com.fennofen.ldmlite.httputils2service _httputils2service = null;
/**
 * Replaces the wrapper on every _initialize call, so any earlier Crashlytics instance held here is
 * dropped before a new one is created.
 */
public String  _class_globals() throws Exception{
_crashlyticsobject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Passes the text unchanged to the Crashlytics log method on the instance created in _initialize.
 */
public String  _logmessage(String _msg) throws Exception{
_crashlyticsobject.RunMethod("log",new Object[]{(Object)(_msg)});
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _context) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _fb = null;
anywheresoftware.b4j.object.JavaObject _list = null;
anywheresoftware.b4j.object.JavaObject _fab = null;
_fb = new anywheresoftware.b4j.object.JavaObject();
// Built with no constructor arguments, since Common.Null is passed as the argument array.
_crashlyticsobject.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Crashlytics is registered as the only Fabric kit
_list = new anywheresoftware.b4j.object.JavaObject();
// Wraps the one instance in a typed Kit array so it matches the parameter type of the builder's
// kits method.
_list.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{_crashlyticsobject.getObject()});
// The builder needs the Android context, which is unwrapped from the caller's JavaObject.
_fb.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{(Object)(_context.getObject())});
// kits returns the builder, so build can be chained onto it. _fb is then repointed from the
// builder to the built Fabric object.
_fb.setObject((java.lang.Object)(_fb.RunMethodJO("kits",new Object[]{_list.getObject()}).RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_fab = new anywheresoftware.b4j.object.JavaObject();
// A static wrapper is needed because with is a static method on the Fabric class, not on an
// instance.
_fab.InitializeStatic("io.fabric.sdk.android.Fabric");
// Starts Fabric with the built object; its return value is discarded.
_fab.RunMethod("with",new Object[]{(Object)(_fb.getObject())});
return "";
}
/**
 * Forwards the key and value pair to the instance's setString method; both strings are passed
 * through as given.
 */
public String  _setstringvalue(String _key,String _value) throws Exception{
_crashlyticsobject.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
/**
 * Records the sender for the runtime and reports SubNotFound for every name, so this class never
 * dispatches a sub through this path itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
