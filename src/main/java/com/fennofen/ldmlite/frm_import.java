/*
 * Lets the user choose an export archive from a folder on external storage, extract it, and copy
 * chosen control profiles from the extracted SQLite database into the app's main database
 * (starter._sql). Lifecycle calls run in a fixed order. onCreate sets up the process BA and starts
 * WaitForLayout. WaitForLayout waits until the layout has a size, then calls afterFirstLayout.
 * afterFirstLayout raises globals, then activity_create, then activity_resume. Choosing a row in
 * the archive list calls _load_data2, which opens _temp_sql and fills the profile list. Checked
 * profiles collect in _import_list, which _import_database later reads. Static fields carry the
 * chosen folder, file name and flags between these event handlers.
 */
package com.fennofen.ldmlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.SnackbarWrapper;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACRadioButtonWrapper;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that hands its lifecycle, key, menu and permission callbacks to BA events,
 * whose handlers are the static underscore methods further down.
 */
public class frm_import extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance currently in the foreground. onCreate and onResume set it, and onPause clears it.
	 * Static handlers reach the views and activityBA through it.
	 */
	public static frm_import mostCurrent;
	/**
	 * Set to false by each onCreate and to true once WaitForLayout sees a measured layout, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised for the first time in this process. It is passed
	 * to the handler as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA. onCreate builds it only while it is null, so it outlives single activity
	 * instances and keeps the static state below.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Cached subExists results for the key events. Null means not looked up yet; the lookup runs
     * on the first key press and is then reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate that
     * finds processBA already built finishes that instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Connection to the database extracted from the chosen archive. _process_globals creates it
     * unopened, and _load_data2 closes and reopens it for each chosen file. The three _import_*
     * copy methods read from it, so they need _load_data2 to have run first.
     */
    public static SQL _temp_sql = null;
/**
 * Folder, relative to the external storage root, where archives are listed and extracted. For
 * example "ldmlite" or "Download".
 */
public static String _import_path = "";
/**
 * Zip name of the chosen archive, such as "ldmlite_export_x.zip". It is empty until a row or radio
 * button picks one.
 */
public static String _import_filename = "";
/**
 * 0 while no archive is chosen, 1 after one is. While it is 1, row taps and radio changes are
 * refused with a message. Only _globals sets it back to 0.
 */
public static int _selected_import_file = 0;
/**
 * Set to 1 by _load_data2 when any profile in the archive already exists in the main database.
 * ResumableSub_import uses it to pick the overwrite warning over the plain confirmation.
 */
public static int _current_data_exist_profile = 0;
public Common __c = null;
public ArchiverForB4A _archiver = null;
public externalstorage _storage = null;
public LabelWrapper _lbl_import_path = null;
/**
 * Lists the archives found in _import_path. Each row has a radio button tagged with the file name.
 */
public customlistview _clv_main = null;
/**
 * Lists the profiles inside the chosen archive. Each row has a checkbox tagged with the profile
 * name.
 */
public customlistview _clv_main2 = null;
/**
 * Profile names of the checked boxes, in the order they were checked. _import_database imports
 * exactly these.
 */
public List _import_list = null;
public LabelWrapper _label1 = null;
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
public firebasemessaging _firebasemessaging = null;
public frm_user_profile _frm_user_profile = null;
public frm_export _frm_export = null;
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
 * Class used as the target for CallSubDelayed and for the storage module's event owner.
 */
public static Class<?> getObject() {
		return frm_import.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        
		// Only the first creation in a process builds processBA, loads its table of event subs and
		// records the screen density. Later creations reuse all of these.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_import");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frm_import).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the activity BA and raised
        // create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
 		setContentView(layout);
		// If the starter helper returns true, the layout poll is started here after 5 ms.
		// Otherwise the helper, which was given wl, is left to start it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then fixes the layout
     * params to the measured size and calls afterFirstLayout once, unless another run has already
     * done so.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }
    /**
     * Builds the activity BA, then runs the global initializers before raising activity_create.
     * This order matters because _activity_create uses objects that _globals creates, such as
     * _import_list and _storage. Resume is raised directly here, because onResume only posts it
     * once activityBA exists.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_import");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.frm_import", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (frm_import) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance may have become mostCurrent while the create event ran. In that case
		// resume is left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_import) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later, so that items added
        // during activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the menu. Otherwise each item added through addMenuItem
	 * is created in order. Items flagged addToBar get setShowAsAction(1), which is
	 * SHOW_AS_ACTION_IF_ROOM. Click events use the lower-cased event name plus "_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);                            
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home button becomes the activity_actionbarhomeclick event. All other items go to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender when a menu item is tapped.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * A hook can consume the key first. If a keypress sub exists, back on API 18 and later is
     * posted to the handler and consumed at once. Other keys run the sub directly and fall back to
     * the default only when it returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true result as handled. A false result for back finishes the
	 * activity. Here _activity_keypress returns true for back after closing the screen itself, and
	 * false for every other key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	/**
	 * Same handled rule as key presses: a null or true result from activity_keyup stops the
	 * default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Runs only for the current instance that has completed afterFirstLayout. It raises
     * activity_pause with isFinishing as the user-closed flag and then clears mostCurrent. An
     * instance that is not finishing is remembered in previousOne for the next onCreate.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frm_import) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On the very first resume activityBA is still null, so nothing is posted and afterFirstLayout
     * raises resume instead. Later resumes are posted to the handler.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the same instance is still mostCurrent when the posted
     * message runs. A message left over from an instance that has since paused does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
        	if (mostCurrent == null || mostCurrent != activity.get())
        		return;
            processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frm_import) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA before the hook, so waiting BA calls get it whatever the
		// hook does.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission. A grant result of 0, which is
 * PERMISSION_GRANTED, becomes true.
 */
public void onRequestPermissionsResult(int requestCode, 
		String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
		
}

/**
 * Runs the main module's process-global initializer through reflection. Any failure is rethrown
 * unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	}

/**
 * Builds the screen, translates its views, prepares the import list and the storage helper, and
 * then lists archives in the default folder.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_import",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
mostCurrent._import_list.Initialize();
mostCurrent._storage._initialize(processBA,getObject(),"Storage");
mostCurrent._lbl_import_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Import Location")+" : primary:ldmlite"));
// the default import folder is the part of the label after "primary:"
String[] _parts = Regex.Split("primary:",mostCurrent._lbl_import_path.getText());
// With the default label "Import Location : primary:ldmlite", the split yields "ldmlite". If the
// split yields only one part, _import_path keeps the "" set by _globals and the external root
// itself is listed.
if (_parts.length>1) { 
_import_path = _parts[1];
Common.LogImpl("719857420",_import_path,0);
 }
_load_data(_import_path);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
// Back asks frm_import_export to reload its data once this screen is gone, then closes. Returning
// true stops the runtime from handling back again.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_handled = true;
Common.CallSubDelayed(processBA,frm_import_export.getObject(),"load_data");
mostCurrent._activity.Finish();
 }
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The title is set on every resume, so it follows the current translation.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._label1.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Import")));
return "";
}
/**
 * Reports whether any radio button in the archive list is checked. It walks every view of every
 * row recursively and does not stop at the first match. An empty list gives false.
 */
public static boolean  _check_selected_file() throws Exception{
boolean _hasrbselected = false;
final int limit = mostCurrent._clv_main._getsize()-1;
for (int _i = 0; _i <= limit; _i++) {
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup) mostCurrent._clv_main._getpanel(_i).getObject());
ConcreteViewWrapper _view = new ConcreteViewWrapper();
final BA.IterableList group = _p.GetAllViewsRecursive();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_view.setObject((View) group.Get(index));
if (_view.getObjectOrNull() instanceof RadioButton) { 
ACRadioButtonWrapper _iconbtn = new ACRadioButtonWrapper();
_iconbtn.setObject((RadioButton) _view.getObject());
if (_iconbtn.getChecked()) { 
_hasrbselected = true;
 }
 }
 }
 }
return _hasrbselected;
}
/**
 * Uses a parameterized query on the main database. The loop only turns the row count into a
 * boolean: zero rows gives false, and one or more gives true.
 */
public static boolean  _profileexists(String _profile) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(starter._sql.ExecQuery2("SELECT profile_name FROM tbl_control_profile WHERE profile_name=?",new String[]{_profile}));
boolean _exist = false;
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_exist = true;
 }
_cursor.Close();
return _exist;
}
/**
 * The sender checkbox's tag is a profile name. Checking appends it to _import_list. Unchecking
 * removes its first occurrence, and a name not in the list (index -1) is ignored.
 */
public static String  _ckb_checkedchange(boolean _checked) throws Exception{
ACCheckBoxWrapper _ckb = new ACCheckBoxWrapper();
_ckb.setObject((CheckBox) Common.Sender(mostCurrent.activityBA));
if (_checked) { 
mostCurrent._import_list.Add(_ckb.getTag());
 }else {
int _result = mostCurrent._import_list.IndexOf(_ckb.getTag());
if (_result!=-1) { 
mostCurrent._import_list.RemoveAt(_result);
 }
 }
return "";
}
/**
 * Tapping an archive row picks that file, but only while none has been chosen. The radio button
 * whose tag equals the row's tag is checked and its file loaded, and every other radio button is
 * unchecked. _current_data_exist_profile is cleared first so that _load_data2 can set it again for
 * the new file.
 */
public static String  _clv_pnl_click() throws Exception{
if (_selected_import_file==0) { 
_import_filename = "";
_current_data_exist_profile = 0;
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
final int limit = mostCurrent._clv_main._getsize()-1;
for (int _i = 0; _i <= limit; _i++) {
PanelWrapper _row = new PanelWrapper();
_row.setObject((ViewGroup) mostCurrent._clv_main._getpanel(_i).getObject());
ConcreteViewWrapper _view = new ConcreteViewWrapper();
final BA.IterableList group = _row.GetAllViewsRecursive();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_view.setObject((View) group.Get(index));
if (_view.getObjectOrNull() instanceof RadioButton) { 
ACRadioButtonWrapper _iconbtn = new ACRadioButtonWrapper();
_iconbtn.setObject((RadioButton) _view.getObject());
if (_iconbtn.getTag().equals(_p.getTag())) { 
// A radio button that is already checked is left alone, so the profiles are not loaded a second
// time.
if (!_iconbtn.getChecked()) { 
_iconbtn.setChecked(true);
_selected_import_file = 1;
_import_filename = BA.ObjectToString(_iconbtn.getTag());
_load_data2(_import_filename);
 }
 }else {
_iconbtn.setChecked(false);
 }
 }
 }
 }
Common.LogImpl("720840471",_import_filename,0);
 }else {
// Once a file has been chosen, further row taps only show this message.
_show_msgbox(starter._localizatorhelper._localize("You already select the file."));
 }
return "";
}
/**
 * Tapping a profile row flips every checkbox inside that row, so the row acts like its checkbox.
 */
public static String  _clv_pnl1_click() throws Exception{
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
ConcreteViewWrapper _view = new ConcreteViewWrapper();
final BA.IterableList group = _p.GetAllViewsRecursive();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_view.setObject((View) group.Get(index));
if (_view.getObjectOrNull() instanceof CheckBox) { 
ACCheckBoxWrapper _ckb = new ACCheckBoxWrapper();
_ckb.setObject((CheckBox) _view.getObject());
if (_ckb.getChecked()) { 
_ckb.setChecked(false);
 }else {
_ckb.setChecked(true);
 }
 }
 }
return "";
}
/**
 * Turns the tree path left in starter._pickedfolderuri into a folder relative to the external root.
 * For example, ".../tree/primary%3ADownload%2Fldm" becomes "Download/ldm".
 */
public static String  _parseselectedfolder(externalstorage._externalfile _f) throws Exception{
// decode the selected tree path and keep the folder part
String _uri = Regex.Replace("%3A",starter._pickedfolderuri,":");
_uri = Regex.Replace("%2F",_uri,"/");
String[] _parts = Regex.Split("/tree/primary:",_uri);
// Paths on primary storage: the part after "primary:" becomes both the label text and
// _import_path, and the list is reloaded from there.
if (_parts.length>1) { 
Common.LogImpl("720709381",_parts[1],0);
// The picker reports the downloads tree as "downloads", but the folder under the external root is
// "Download".
if (_parts[1].equals("downloads")) { 
_parts[1] = "Download";
 }
mostCurrent._lbl_import_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Import Location")+" : primary:"+_parts[1]));
_import_path = _parts[1];
Common.LogImpl("720709387",_import_path,0);
_load_data(_import_path);
 }else {
String[] _treeparts = Regex.Split("/tree/",_uri);
if (_treeparts.length>1) { 
Common.LogImpl("720709392",_treeparts[1],0);
if (_treeparts[1].equals("downloads")) { 
_treeparts[1] = "Download";
 }
mostCurrent._lbl_import_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Import Location")+" : primary:"+_treeparts[1]));
_import_path = _treeparts[1];
Common.LogImpl("720709398",_import_path,0);
_load_data(_import_path);
 }
 }
return "";
}
/**
 * Resets the per-activity state on every creation. Clearing _selected_import_file here is what
 * lets a new instance pick a file again.
 */
public static String  _globals() throws Exception{
mostCurrent._archiver = new ArchiverForB4A();
mostCurrent._storage = new externalstorage();
mostCurrent._lbl_import_path = new LabelWrapper();
mostCurrent._clv_main = new customlistview();
_import_path = "";
_import_filename = "";
mostCurrent._clv_main2 = new customlistview();
_selected_import_file = 0;
mostCurrent._import_list = new List();
_current_data_exist_profile = 0;
mostCurrent._label1 = new LabelWrapper();
return "";
}
/**
 * Starts the import flow. The call returns at the first wait for a dialog, and the flow continues
 * when msgbox_result fires.
 */
public static void  _startimport() throws Exception{
ResumableSub_import rsub = new ResumableSub_import(null);
rsub.resume(processBA, null);
}
/**
 * The import flow waits on this event. The dialog result reaches it through result[0], so this sub
 * has no body.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Copies the control rows of one profile from _temp_sql into the main database. Inserting NULL as
 * the id lets the main database assign new ids, and the profile name comes from the parameter
 * rather than the row.
 */
public static String  _import_control_setting(String _import_profilename) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(_temp_sql.ExecQuery2("SELECT id,profile_name,control_prefix,control_number,control_description,page_no FROM tbl_control_setting WHERE profile_name=?",new String[]{_import_profilename}));
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
starter._sql.ExecNonQuery2("INSERT INTO tbl_control_setting VALUES (NULL,?,?,?,?,?)",Common.ArrayToList(new String[]{_import_profilename,_cursor.GetString("control_prefix"),_cursor.GetString("control_number"),_cursor.GetString("control_description"),_cursor.GetString("page_no")}));
 }
_cursor.Close();
return "";
}
/**
 * For each checked profile, the existing rows in the main database are deleted first, so a
 * re-import replaces the profile instead of duplicating it. The profile row is then inserted and
 * its error codes, controls and send data are copied. tbl_send_data is only cleared when the main
 * database has that table.
 */
public static String  _import_database() throws Exception{
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
final int limit = mostCurrent._import_list.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
String _selected_profile = BA.ObjectToString(mostCurrent._import_list.Get(_i));
starter._sql.ExecNonQuery2("DELETE FROM tbl_control_profile WHERE profile_name=?",Common.ArrayToList(new String[]{_selected_profile}));
starter._sql.ExecNonQuery2("DELETE FROM tbl_error_code_setting WHERE profile_name=?",Common.ArrayToList(new String[]{_selected_profile}));
starter._sql.ExecNonQuery2("DELETE FROM tbl_control_setting WHERE profile_name=?",Common.ArrayToList(new String[]{_selected_profile}));
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(starter._sql.ExecQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tbl_send_data'"));
if (_cursor.getRowCount()>0) { 
starter._sql.ExecNonQuery2("DELETE FROM tbl_send_data WHERE profile_name=?",Common.ArrayToList(new String[]{_selected_profile}));
 }
_cursor.Close();
starter._sql.ExecNonQuery2("INSERT INTO tbl_control_profile VALUES (NULL,?)",Common.ArrayToList(new String[]{_selected_profile}));
_import_error_code_setting(_selected_profile);
_import_control_setting(_selected_profile);
_import_send_data(_selected_profile);
 }
// the archive name without its ".zip" extension
String _folder_name = starter._stringfunctions._mid(_import_filename,1,_import_filename.length()-4);
// For "ldmlite_export_x.zip" the folder name is "ldmlite_export_x". If the archive extracted into
// a folder of that name, the folder's files are deleted from the last to the first and then the
// folder itself. The archive itself is kept.
if (File.IsDirectory(File.getDirRootExternal()+"/"+_import_path+"/"+_folder_name,"")) { 
List _files = File.ListFiles(File.getDirRootExternal()+"/"+_import_path+"/"+_folder_name);
for (int _j = _files.getSize()-1; _j >= 0; _j--) {
String _name = BA.ObjectToString(_files.Get(_j));
File.Delete(File.getDirRootExternal()+"/"+_import_path+"/"+_folder_name,_name);
 }
// The folder is deleted last, after its files have been removed.
File.Delete(File.getDirRootExternal()+"/"+_import_path+"/"+_folder_name,"");
Common.ProgressDialogHide();
_show_msgbox(starter._localizatorhelper._localize("Import Successful."));
 }else {
// The archive extracted flat into _import_path. Any file whose name contains "<folder_name>.db" is
// removed, which covers the database and files named after it with a suffix.
List _files = File.ListFiles(File.getDirRootExternal()+"/"+_import_path);
for (int _j = _files.getSize()-1; _j >= 0; _j--) {
String _name = BA.ObjectToString(_files.Get(_j));
if (_name.contains(_folder_name+".db")) { 
File.Delete(File.getDirRootExternal()+"/"+_import_path,_name);
 }
 }
Common.ProgressDialogHide();
_show_msgbox(starter._localizatorhelper._localize("Import Successful."));
 }
return "";
}
/**
 * Copies one profile's error codes from _temp_sql into the main database, with new ids and the
 * given profile name.
 */
public static String  _import_error_code_setting(String _import_profilename) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(_temp_sql.ExecQuery2("SELECT id,profile_name,error_code,description FROM tbl_error_code_setting WHERE profile_name=?",new String[]{_import_profilename}));
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
starter._sql.ExecNonQuery2("INSERT INTO tbl_error_code_setting VALUES (NULL,?,?,?)",Common.ArrayToList(new String[]{_import_profilename,_cursor.GetString("error_code"),_cursor.GetString("description")}));
 }
_cursor.Close();
return "";
}
/**
 * Send data is copied only if the extracted database has a tbl_send_data table. Otherwise the main
 * database gets the table with CREATE TABLE IF NOT EXISTS, so later reads of it find it even when
 * the imported file had none.
 */
public static String  _import_send_data(String _import_profilename) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(_temp_sql.ExecQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tbl_send_data'"));
if (_cursor.getRowCount()>0) { 
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
_cursor2.setObject(_temp_sql.ExecQuery2("SELECT id,profile_name,prefix,control,description FROM tbl_send_data WHERE profile_name=?",new String[]{_import_profilename}));
final int limit = _cursor2.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor2.setPosition(_i);
starter._sql.ExecNonQuery2("INSERT INTO tbl_send_data VALUES (NULL,?,?,?,?)",Common.ArrayToList(new String[]{_import_profilename,_cursor2.GetString("prefix"),_cursor2.GetString("control"),_cursor2.GetString("description")}));
 }
_cursor2.Close();
_cursor.Close();
 }else {
_cursor.Close();
// the imported file has no send data table: make sure the local one exists
starter._sql.BeginTransaction();
starter._sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_send_data (id INTEGER PRIMARY KEY, profile_name TEXT, prefix TEXT,control TEXT,description TEXT)");
starter._sql.TransactionSuccessful();
starter._sql.EndTransaction();
 }
return "";
}
/**
 * Same exit as the back key: the import/export screen is asked to reload, then this screen closes.
 */
public static String  _lbl_back_click() throws Exception{
Common.CallSubDelayed(processBA,frm_import_export.getObject(),"load_data");
mostCurrent._activity.Finish();
return "";
}
public static String  _lbl_import_click() throws Exception{
_startimport();
return "";
}
/**
 * Starts the folder picker flow, which resumes when the storage module raises
 * storage_externalfolderavailable.
 */
public static void  _lbl_import_path_click() throws Exception{
ResumableSub_lbl_import_path_Click rsub = new ResumableSub_lbl_import_path_Click(null);
rsub.resume(processBA, null);
}
/**
 * Two-state flow. State 0 asks for a folder and suspends. State 1 runs after the storage event and
 * parses the choice.
 */
public static class ResumableSub_lbl_import_path_Click extends BA.ResumableSub {
public ResumableSub_lbl_import_path_Click(frm_import parent) {
this.parent = parent;
}
frm_import parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

case 0:
this.state = -1;
// Path and picked folder URI are cleared before the folder request, so the parse afterwards only sees
// the new choice.
_import_path = "";
starter._pickedfolderuri = "";
mostCurrent._storage._requestfolder(false);
// WaitFor registers this sub for the event, and the return suspends it. State 1 runs when the
// event arrives.
Common.WaitFor("storage_externalfolderavailable", processBA, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
// _lastfile is passed in, but the folder is read from starter._pickedfolderuri.
_parseselectedfolder(mostCurrent._storage._lastfile);
break;
}
}
}
}
/**
 * Created once per process and left unopened until _load_data2 opens an extracted database.
 */
public static String  _process_globals() throws Exception{
_temp_sql = new SQL();
return "";
}
/**
 * The checked argument is not read. While no file is chosen, the sender radio button becomes the
 * choice and its profiles are loaded, and all other radio buttons are unchecked. After a file is
 * chosen, the sender is unchecked again and a message is shown.
 */
public static String  _rb_checkedchange(boolean _checked) throws Exception{
if (_selected_import_file==0) { 
_import_filename = "";
ACRadioButtonWrapper _rb = new ACRadioButtonWrapper();
_rb.setObject((RadioButton) Common.Sender(mostCurrent.activityBA));
final int limit = mostCurrent._clv_main._getsize()-1;
for (int _i = 0; _i <= limit; _i++) {
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup) mostCurrent._clv_main._getpanel(_i).getObject());
ConcreteViewWrapper _view = new ConcreteViewWrapper();
final BA.IterableList group = _p.GetAllViewsRecursive();
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_view.setObject((View) group.Get(index));
if (_view.getObjectOrNull() instanceof RadioButton) { 
ACRadioButtonWrapper _iconbtn = new ACRadioButtonWrapper();
_iconbtn.setObject((RadioButton) _view.getObject());
if (_iconbtn.getTag().equals(_rb.getTag())) { 
_selected_import_file = 1;
_import_filename = BA.ObjectToString(_rb.getTag());
_load_data2(_import_filename);
 }else {
_iconbtn.setChecked(false);
 }
 }
 }
 }
Common.LogImpl("721102612",_import_filename,0);
 }else {
ACRadioButtonWrapper _rb = new ACRadioButtonWrapper();
_rb.setObject((RadioButton) Common.Sender(mostCurrent.activityBA));
_rb.setChecked(false);
_show_msgbox(starter._localizatorhelper._localize("You already select the file."));
 }
return "";
}
/**
 * Shows the text as a short snackbar on the activity's root view.
 */
public static String  _show_msgbox(String _msg) throws Exception{
SnackbarWrapper _sw = new SnackbarWrapper();
_sw.Initialize(mostCurrent.activityBA,"Snack",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(_msg),SnackbarWrapper.DURATION_SHORT);
_sw.Show();
return "";
}
/**
 * UnZip in _load_data2 is given the event prefix "ZZ", so its progress events arrive here and are
 * only logged as "count-filename".
 */
public static String  _zz_unzipprogression(int _count, String _filename) throws Exception{
Common.LogImpl("721037057",BA.NumberToString(_count)+"-"+_filename,0);
return "";
}
/**
 * Steps through the import checks. No checked radio button shows "select the import file". An
 * empty _import_list shows "select at least one profile". Otherwise a confirmation appears, with
 * the overwrite wording when _current_data_exist_profile is 1, and only a POSITIVE answer runs
 * _import_database. For example, with one file chosen and two profiles checked, one of them
 * existing, the states run 0, 1, 3, 4, 6, 7 and 15, then wait, and resume through 28, 16 and 18.
 */
public static class ResumableSub_import extends BA.ResumableSub {
public ResumableSub_import(frm_import parent) {
this.parent = parent;
}
frm_import parent;
boolean _fileselected = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

case 0:
this.state = 1;
// This check looks at the radio buttons themselves, not at _selected_import_file.
_fileselected = _check_selected_file();
break;

case 1:
this.state = 26;
if (_fileselected) { 
this.state = 3;
}else {
this.state = 25;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 23;
if (mostCurrent._import_list.getSize()>0) { 
this.state = 6;
}else {
this.state = 22;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 20;
if (_current_data_exist_profile==0) { 
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
// The dialog cannot be cancelled by tapping outside it, so the flow always resumes with a button
// result.
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Are you sure want to import the file?")),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Confirmation")),starter._localizatorhelper._localize("YES"),starter._localizatorhelper._localize("CANCEL"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;

case 10:
this.state = 13;
if (_result==DialogResponse.POSITIVE) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_import_database();
break;

case 13:
this.state = 20;
break;

case 15:
this.state = 16;
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Selected profile found in existing database, if you import the file will overwrite your current database?")),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Confirmation")),starter._localizatorhelper._localize("YES"),starter._localizatorhelper._localize("CANCEL"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 28;
return;

case 16:
this.state = 19;
if (_result==DialogResponse.POSITIVE) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_import_database();
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
break;

case 22:
this.state = 23;
_show_msgbox(starter._localizatorhelper._localize("Please select at least one profile to import."));
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_show_msgbox(starter._localizatorhelper._localize("Please select the import file."));
break;

case 26:
this.state = -1;
break;

// States 27 and 28 save the dialog answer and return to the state that tests it.
case 27:
this.state = 10;
_result = (Integer) result[0];
break;

case 28:
this.state = 16;
_result = (Integer) result[0];
break;
}
}
}
}

/**
 * The folder picker flow waits on this event, so the sub itself needs no body.
 */
public static void  _storage_externalfolderavailable() throws Exception{
}
/**
 * Checks each zip entry name before extraction. It resolves the entry against the canonical folder
 * and returns false as soon as one would land outside it. For example, "a/b.db" stays inside and
 * passes, while "../b.db" resolves to the parent and fails. An archive with no entries gives true.
 * The zip is closed in finally, even on the early return.
 */
private static boolean _zipentriesinside(String _dir, String _zipname) throws java.io.IOException{
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.util.zip.ZipFile _zf = new java.util.zip.ZipFile(new java.io.File(_dir,_zipname));
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> _entries = _zf.entries();
while (_entries.hasMoreElements()) {
java.io.File _out = new java.io.File(_base,_entries.nextElement().getName()).getCanonicalFile();
if (!_out.equals(_base) && !_out.getPath().startsWith(_base.getPath()+java.io.File.separator)) {
return false;
 }
 }
} finally {
_zf.close();
}
return true;
}
/**
 * Rebuilds the archive list from the folder, sorted ascending. Only names that end in "zip" and
 * start with "ldmlite_export_" get a row. The row number is the file's index in the full sorted
 * listing plus one, so skipped files leave gaps.
 */
public static String  _load_data(String _path) throws Exception{
mostCurrent._clv_main._clear();
List _list = File.ListFiles(File.getDirRootExternal()+"/"+_path);
_list.Sort(true);
final int limit = _list.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
String _name = BA.ObjectToString(_list.Get(_i));
// last three characters and first fifteen characters of the file name
String _extension = starter._stringfunctions._mid(_name,_name.length()-2,3);
String _prefix = starter._stringfunctions._mid(_name,1,15);
// For "ldmlite_export_a.zip" the last three characters are "zip" and the first fifteen are
// "ldmlite_export_", so the file is listed.
if (_extension.equals("zip") && _prefix.equals("ldmlite_export_")) { 
Common.LogImpl("720774924",_name,0);
int _mod = _i%2;
LabelWrapper _label = new LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
_label.setTextColor(Colors.Black);
_label.setGravity(Gravity.CENTER_VERTICAL);
_label.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+") "+_name));
ACRadioButtonWrapper _rb = new ACRadioButtonWrapper();
// The radio button raises "rb" events and the panel raises "clv_pnl" events. Both carry the file
// name as their tag, and that tag is what the click handlers compare.
_rb.Initialize(mostCurrent.activityBA,"rb");
_rb.setTag(_name);
PanelWrapper _p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"clv_pnl");
_p1.setTag(_name);
_p1.AddView(_label.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
_p1.AddView(_rb.getObject(),Common.PerXToCurrent(85.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
if (_mod==0) { 
mostCurrent._clv_main._add(_p1,Common.DipToCurrent(50),_name);
 }else {
mostCurrent._clv_main._add(_p1,Common.DipToCurrent(50),_name);
 }
 }
 }
return "";
}
/**
 * The steps run in this order. Clear the profile list, check the archive's entry paths, close any
 * earlier database, extract into the same folder, then open the database. The database is looked
 * for in a subfolder named after the archive, and if absent, flat in _import_path. Profiles are
 * listed only when the database code matches starter._storedtag. Otherwise, and when the checks
 * fail, the "not valid" message is shown.
 */
public static String  _load_data2(String _filename) throws Exception{
mostCurrent._clv_main2._clear();
if (!_zipentriesinside(File.getDirRootExternal()+"/"+_import_path,_filename)) { 
_show_msgbox(starter._localizatorhelper._localize("Database structure not valid."));
return "";
 }
// A database opened for an earlier choice is closed before the archive is extracted and opened.
if (_temp_sql.IsInitialized()) { 
_temp_sql.Close();
 };
mostCurrent._archiver.UnZip(processBA,File.getDirRootExternal()+"/"+_import_path,_filename,File.getDirRootExternal()+"/"+_import_path,"ZZ");
// the archive name without its ".zip" extension
String _folder_name = starter._stringfunctions._mid(_filename,1,_filename.length()-4);
if (File.Exists(File.getDirRootExternal()+"/"+_import_path+"/"+_folder_name,_folder_name+".db")) { 
_temp_sql.Initialize(File.getDirRootExternal()+"/"+_import_path+"/"+_folder_name,_folder_name+".db",true);
 }else {
if (!File.Exists(File.getDirRootExternal()+"/"+_import_path,_folder_name+".db")) { 
_show_msgbox(starter._localizatorhelper._localize("Database structure not valid."));
return "";
 }
_temp_sql.Initialize(File.getDirRootExternal()+"/"+_import_path,_folder_name+".db",true);
 }
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor.setObject(_temp_sql.ExecQuery("SELECT database_code FROM tbl_database_detail"));
final int limit = _cursor.getRowCount()-1;
String _database_code = "";
// When tbl_database_detail has several rows, the last row's code is the one compared.
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
_database_code = _cursor.GetString("database_code");
 }
_cursor.Close();
if (_database_code.equals(starter._storedtag)) { 
SQL.CursorWrapper _cursor2 = new SQL.CursorWrapper();
_cursor2.setObject(_temp_sql.ExecQuery("SELECT profile_name FROM tbl_control_profile ORDER BY profile_name ASC"));
final int limit2 = _cursor2.getRowCount()-1;
for (int _i = 0; _i <= limit2; _i++) {
_cursor2.setPosition(_i);
String _profile_name = _cursor2.GetString("profile_name");
// Each profile is checked against the main database. A match turns the label red with an "exists"
// note and sets _current_data_exist_profile to 1. Nothing here sets it back to 0.
boolean _profile_exist = _profileexists(_profile_name);
int _mod = _i%2;
LabelWrapper _label2 = new LabelWrapper();
_label2.Initialize(mostCurrent.activityBA,"");
_label2.setTextColor(Colors.Black);
_label2.setGravity(Gravity.CENTER_VERTICAL);
if (_profile_exist) { 
_label2.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+") "+_profile_name+" ("+starter._localizatorhelper._localize("Exist in database")+")")).PopAll().getObject()));
_current_data_exist_profile = 1;
 }else {
_label2.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+") "+_profile_name));
 }
ACCheckBoxWrapper _ckb = new ACCheckBoxWrapper();
// The checkbox raises "ckb" events and the panel raises "clv_pnl1" events. Both are tagged with
// the profile name that goes into _import_list.
_ckb.Initialize(mostCurrent.activityBA,"ckb");
_ckb.setTag(_profile_name);
PanelWrapper _p2 = new PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"clv_pnl1");
_p2.setTag(_profile_name);
_p2.AddView(_label2.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
_p2.AddView(_ckb.getObject(),Common.PerXToCurrent(85.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.DipToCurrent(50));
if (_mod==0) { 
mostCurrent._clv_main2._add(_p2,Common.DipToCurrent(50),_profile_name);
 }else {
mostCurrent._clv_main2._add(_p2,Common.DipToCurrent(50),_profile_name);
 }
 }
_cursor2.Close();
 }else {
_show_msgbox(starter._localizatorhelper._localize("Database structure not valid."));
 }
return "";
}
}
