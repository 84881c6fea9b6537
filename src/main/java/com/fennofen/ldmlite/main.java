/*
 * Runs the app's home screen as an Android activity on top of the BA runtime. The lifecycle
 * methods set up a process-wide BA and a per-activity BA, wait for the first layout pass, then
 * raise named events such as activity_create and activity_resume, which reach the static
 * underscore subs further down. Static fields such as mostCurrent, processBA and previousOne are
 * shared by every instance, so a newly created activity can find the old one and finish it. The
 * home screen asks for permissions, checks a server for a newer APK, compares the download's
 * signatures with the installed app and hands it to the installer, opens a device page from a
 * notification tag, and changes the UI language by restarting itself. Long steps run as resumable
 * state machines that return at each wait and continue when the awaited result arrives.
 */
package com.fennofen.ldmlite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.objects.SnackbarWrapper;

import java.lang.ref.WeakReference;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Holds the instance that is currently in the foreground. It is set in onCreate and onResume
	 * and cleared in onPause, so any static sub that reads it between a pause and the next resume
	 * sees null.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. Until then, later polls
	 * keep rescheduling themselves, and once it is true any poll still queued returns without
	 * doing anything.
	 */
	static boolean afterFirstLayout;
	/**
	 * Is true only until the first activity_create event has been raised in this process. It is
	 * passed to that event as firstTime and then set to false for good.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the _process_globals of every module runs only once
     * per process, even when the activity is created again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate uses it to
     * finish that instance so two home screens do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    public static RuntimePermissions runtimePermissions = null;
    public static Phone phone = null;
    /**
     * Holds the version string read from the server. _globals resets it to "0.00", and
     * _checking_version overwrites it with the text of the downloaded version file.
     */
    public static String _server_apk_ver = "";
    /**
     * Equals 1 while the version-info panel is shown and 0 otherwise. The about handlers, the
     * close handler and the back key all read and update it.
     */
    public static int _about_status = 0;

	/**
	 * Record type with an initialized flag and two string fields. Initialize sets both strings to
	 * empty, and toString formats every field through BA.TypeToString.
	 */
	public static class _error_item{
		public boolean IsInitialized;
		public String error_date;
		public String error_data;
		public void Initialize() {
			IsInitialized = true;
			error_date = "";
			error_data = "";
		}
        @Override
		 public String toString() {
			  return BA.TypeToString(this, false);
		 }}
/**
 * Record type holding a status number and a data string. Initialize resets status to 0 and data to
 * empty.
 */
public static class _ctype{
		public boolean IsInitialized;
		public int status;
		public String data;
		public void Initialize() {
			IsInitialized = true;
			status = 0;
			data = "";
		}
        @Override
		 public String toString() {
			  return BA.TypeToString(this, false);
		 }}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The process-level BA is built only on the first create in a process. On later creates,
        // processBA already exists, so the code instead finishes any older instance that is still
        // alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check p != this stops an instance from finishing itself when the weak reference
			// points back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout finishes creating the screen. Events that
        // need a running activity therefore wait for that point.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the link to the old activity BA, so nothing reaches views of a previous instance
        // before a new activityBA is made.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity decides whether the layout poll can begin now. Only when it returns
        // true is the first poll posted here, after a 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real width. It then copies the measured size
	 * into the layout params and calls afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout) {
				return;
			}
			if (mostCurrent == null) {
				return;
			}
            
			// A width of 0 means Android has not laid out the view yet. Loading layouts before
			// then would size views against zero dimensions, so the poll is rescheduled instead.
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
	 * Finishes creation after the first layout pass. It builds the activity BA, runs process and
	 * activity globals, raises activity_create with isFirst, then raises activity_resume directly,
	 * because the onResume that ran earlier skipped resume while activityBA was still null.
	 */
	private void afterFirstLayout() {
        // An instance that has been replaced while waiting for layout stops here, so it never
        // raises create or resume events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views loaded by this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals have to exist before _globals and activity_create run. activity_create
        // uses runtimePermissions, which is created in _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can start another activity or restart this one. In that case this
		// instance is no longer current, so it must not mark itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection so that the menu is rebuilt
				// from the items added during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in order of addition. onCreateOptionsMenu turns them into real menu
	 * entries later.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub handles
            // activity_actionbarhomeclick. Otherwise tapping the icon would raise an event that
            // nothing receives.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When a hook handles menu creation, it takes over completely and the collected menuItems
        // are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items means Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passing 1 to setShowAsAction puts the item on the action bar if there is
				        // room. This applies only to items marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased so that the raised name, such as "save_click", matches
			// the lower-cased sub names the BA runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. Every other id goes to the default handling.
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
       // The window-focus event is raised only when a sub exists for it, so focus changes with no
       // handler cost nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into an "<event>_click" event, with the item title as sender, raised
	 * through the UI path of the process BA.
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
     * Returns the class object. StartActivity and CallSubDelayed receive it to address this
     * module.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Caches whether an activity_keypress sub exists. null means not yet checked, so subExists
	 * runs only on the first key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// When no keypress sub exists, every key goes straight to the default Android handling.
		if (onKeySubExist) {
			// On API 18 and above, the back key is handled on a later handler turn and reported as
			// consumed at once. The event sub then runs outside the key dispatch, and the return
			// value it gives no longer affects this call.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Raises activity_keypress with the key code and interprets the answer. A null or true result
	 * consumes the key. A false result for the back key finishes the activity, and a false result
	 * for any other key lets Android handle it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The comparison res == true unboxes res, and is reached only after the null check, so
			// a null result cannot throw here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Keeps its own cache of whether a keyup sub exists, separate from the keydown cache.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with keypress, a missing (null) answer counts as consumed.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later reads of the starting intent, such as the
		// notification-tag lookup in _activity_resume, see the latest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when pause arrives before afterFirstLayout has built _activity, so no
        // pause event is raised for a screen that was never created.
        if (_activity == null)
            return;
        // A replaced instance that pauses late must not raise pause or clear mostCurrent, because
        // both now belong to the newer instance.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed on pause so they do not outlive the activity window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks the activity as not visible. Static subs that dereference
        // mostCurrent must therefore not run between this point and the next resume.
        mostCurrent = null;

        // Only an instance that pauses without finishing is remembered. The next onCreate can then
        // finish it if Android creates a fresh instance.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself. On later resumes, ResumeMessage raises it on the next handler
        // turn.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume for a specific instance on a later handler turn. It drops the event
     * if another instance has become current in the meantime, and it holds the activity weakly so
     * a queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // mostCurrent is checked a second time because it can change between the first check
            // and this point.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         // The result goes to the BA first so that any pending startActivityForResult callback
         // receives it. The hook then gets only the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
     /**
      * Raises the globals event with no arguments. That event runs _globals, which recreates the
      * view wrappers and resets the module fields.
      */
     private static void initializeGlobals() {
         processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
     }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant value of 0
        // (PackageManager.PERMISSION_GRANTED) maps to true. Example: two permissions with results
        // {0, -1} produce (perm1, true) and then (perm2, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public com.fennofen.ldmlite.starter _starter = null;
public com.fennofen.ldmlite.httputils2service _httputils2service = null;
public dateutils _dateutils = null;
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
public com.fennofen.ldmlite.customlistview _clv_main = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main_item = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _actoolbardark1 = null;
public com.fennofen.ldmlite.customlistview _clv_info = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_ver_info = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_hide_info = null;
public de.amberhome.objects.appcompat.ACSpinnerWrapper _spn_lang = null;

/**
 * Reports whether any listed activity currently has a non-null mostCurrent. For main that holds
 * from onCreate or onResume until onPause, so the result is true only while some activity sits
 * between those points.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frm_control_view.mostCurrent != null);
vis = vis | (frm_control_monitor_device.mostCurrent != null);
vis = vis | (frm_lift_status.mostCurrent != null);
vis = vis | (frm_control_monitor_edit_device.mostCurrent != null);
vis = vis | (frm_control_monitor_select_connection.mostCurrent != null);
vis = vis | (frm_control_monitor_main_menu.mostCurrent != null);
vis = vis | (frm_error_log.mostCurrent != null);
vis = vis | (frm_control_type_setting.mostCurrent != null);
vis = vis | (frm_control_monitor_add_device.mostCurrent != null);
vis = vis | (frm_backup_restore.mostCurrent != null);
vis = vis | (frm_register_page.mostCurrent != null);
vis = vis | (frm_restore.mostCurrent != null);
vis = vis | (frm_backup.mostCurrent != null);
vis = vis | (frm_user_profile.mostCurrent != null);
vis = vis | (frm_export.mostCurrent != null);
vis = vis | (frm_import.mostCurrent != null);
vis = vis | (frm_control_monitor_send_data.mostCurrent != null);
vis = vis | (frm_control_monitor_edit_project.mostCurrent != null);
vis = vis | (frm_control_monitor_edit_send_data.mostCurrent != null);
vis = vis | (frm_control_monitor_add_send_data.mostCurrent != null);
vis = vis | (frm_control_monitor_edit_country.mostCurrent != null);
vis = vis | (frm_wifi_setting.mostCurrent != null);
vis = vis | (frm_qr_camera.mostCurrent != null);
vis = vis | (frm_control_monitor_main.mostCurrent != null);
vis = vis | (frm_control_monitor_project.mostCurrent != null);
vis = vis | (frm_control_monitor_state.mostCurrent != null);
vis = vis | (frm_control_monitor_add_state.mostCurrent != null);
vis = vis | (frm_control_monitor_add_country.mostCurrent != null);
vis = vis | (frm_control_profile.mostCurrent != null);
vis = vis | (frm_control_profile_edit.mostCurrent != null);
vis = vis | (frm_import_export.mostCurrent != null);
vis = vis | (frm_control_profile_setting.mostCurrent != null);
vis = vis | (frm_control_type_setting_add_error_code.mostCurrent != null);
vis = vis | (frm_control_type_setting_edit_control.mostCurrent != null);
vis = vis | (frm_control_type_setting_edit_error_code.mostCurrent != null);
vis = vis | (frm_control_type_setting_add_control.mostCurrent != null);
vis = vis | (frm_control_profile_add.mostCurrent != null);
vis = vis | (frm_control_monitor_edit_state.mostCurrent != null);
vis = vis | (frm_control_monitor_add_project.mostCurrent != null);
return vis;}

/**
 * Builds the home screen. It loads the main layout, sets toolbar titles, subscribes to messaging
 * in a delayed call, asks for storage and location permissions, adds one main_item panel to the
 * list and fills the language spinner. The permission answers arrive later in
 * _activity_permissionresult, which drives the registration or update path.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._actoolbardark1.InitMenuListener();
mostCurrent._actoolbardark1.setSubTitle(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Application Version")+" : "+starter._appversion));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(firebasemessaging.getObject()),"SubscribeToTopic");
runtimePermissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
runtimePermissions.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
runtimePermissions.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("main_item",mostCurrent.activityBA);
// The list item takes the height of pnl_main_item, which the main_item layout just loaded into the
// field, so the list row matches the designed panel size.
mostCurrent._clv_main._add(_pnl,mostCurrent._pnl_main_item.getHeight(),"");
mostCurrent._actoolbardark1.setTitle(BA.ObjectToCharSequence(starter._localizatorhelper._localize("LDM Lite")));
_load_lang_data();
// Localization runs after the language data is loaded so that the panel's views show text in the
// selected language.
starter._localizatorhelper._localizeviews(_pnl);
return "";
}
/**
 * Handles the back key in two steps. If the version-info panel is open, it closes the panel.
 * Otherwise it exits the application. Back always returns true, so the default finish in
 * HandleKeyDelayed is not used, while any other key returns false and is handled by Android.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (_about_status==1) { 
_about_status = (int) (0);
mostCurrent._pnl_ver_info.RemoveView();
 }else {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reacts to each permission answer. A denied permission is requested again and a short snackbar
 * asks the user to allow it. A storage grant creates the ldmlite folder, then opens the
 * registration page when no local ldmlite.db exists, or otherwise queues the update check and the
 * id and email reads in the starter service.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
String _newid = "";
// switchObjectToInt returns the position of the matching string, 0 to 2, so storage, coarse
// location and fine location select cases 0, 1 and 2. Any other permission matches no case and is
// ignored.
switch (BA.switchObjectToInt(_permission,"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION")) {
case 0:
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
runtimePermissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
_show_msgbox("Please enable the permission.");
 }else {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ldmlite")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ldmlite");
 };
// The absence of ldmlite.db in internal storage is read as an unregistered user, so the
// registration activity is started instead of the update checks.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ldmlite.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_register_page.getObject()));
 }else {
// CallSubDelayed queues these starter subs to run later, while _checking_version starts its
// download right away.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"check_apk_update");
_checking_version();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"get_unique_id");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"read_email");
_newid = starter._unique_id;
if ((_newid.trim()).equals("") == false) { 
if ((starter._unique_id).equals(_newid) == false) { 
starter._sql.ExecNonQuery2("UPDATE tbl_user SET unique_id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_newid}));
starter._unique_id = _newid;
 };
 };
 };
 };
 break;
case 1:
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
runtimePermissions.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
_show_msgbox("Please enable the permission.");
 };
 break;
case 2:
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
runtimePermissions.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
_show_msgbox("Please enable the permission.");
 };
 break;
}
;
return "";
}
/**
 * Runs on every resume. It first calls mdl_function to unsubscribe device ids that are not in use.
 * It then checks the starting intent for a Notification_Tag extra and, when the tag splits into at
 * least three parts, opens the matching device.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _b = null;
String _msg = "";
String[] _parts = null;
mdl_function._unsubcribe_unuse_device_id(mostCurrent.activityBA);
_b = new anywheresoftware.b4a.objects.IntentWrapper();
_b = mostCurrent._activity.GetStartingIntent();
if (_b.HasExtra("Notification_Tag")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7196613",BA.ObjectToString(_b.GetExtra("Notification_Tag")),0);
_msg = "";
_msg = BA.ObjectToString(_b.GetExtra("Notification_Tag"));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_msg);
// The tag carries case type, device id and error code separated by '#'
if (_parts.length>2) { 
// The parts are passed as device id, case type and error code. Example: the tag "error#D7#E12"
// calls _notification_jump_page("D7", "error", "E12"). A tag with only two parts opens nothing.
_notification_jump_page(_parts[1],_parts[0],_parts[2]);
 };
 };
return "";
}
/**
 * Asks the PackageManager through JavaObject whether this app may request package installs.
 * Callers use this check only on API 26 and above.
 */
public static boolean  _canrequestpackageinstalls() throws Exception{
JavaObject _ctx = null;
JavaObject _pm = null;
_ctx = new JavaObject();
_ctx.InitializeContext(processBA);
_pm = new JavaObject();
_pm.setObject(_ctx.RunMethod("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (true) return BA.ObjectToBoolean(_pm.RunMethod("canRequestPackageInstalls",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return false;
}
/**
 * The toolbar turns red only for the exact string "Offline". Any other value, including a
 * differently cased one, gives black.
 */
public static String  _change_head_toolbar_color(String _toolbar_status) throws Exception{
if ((_toolbar_status).equals("Offline")) { 
mostCurrent._actoolbardark1.setColor(Colors.Red);
 }else {
mostCurrent._actoolbardark1.setColor(Colors.Black);
 };
return "";
}
/**
 * Starts the version-check state machine with no parent instance. It downloads the server version
 * file and, on success, passes the text to _checking_version_apk.
 */
public static void  _checking_version() throws Exception{
ResumableSub_checking_version rsub = new ResumableSub_checking_version(null);
rsub.resume(processBA, null);
}
/**
 * The state field selects the next block of the resume method. Each block sets the following state
 * and breaks back into the loop. A wait returns from resume, and the runtime calls resume again
 * later with the awaited values in result.
 */
public static class ResumableSub_checking_version extends BA.ResumableSub {
public ResumableSub_checking_version(com.fennofen.ldmlite.main parent) {
this.parent = parent;
}
com.fennofen.ldmlite.main parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download(System.getProperty("ldm.update.url","http://203.0.113.10")+"/ldmserver/ldmlite/ldmlite.version");
// Suspends until the job raises jobdone. Resume then continues at state 5 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
// A failed download skips straight to state 4, so nothing is compared and the server version keeps
// its earlier value.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
main._server_apk_ver = _j._getstring();
main._checking_version_apk(main._server_apk_ver);
 if (true) break;

case 4:
this.state = -1;
;
// Every path ends in state 4, so the job is released whether or not the download succeeded.
_j._release();
if (true) break;

            }
        }
    
}
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Starts the state machine that compares the server version with the app version, offers the
 * download, saves and checks the APK, and starts installation when the check passes.
 */
public static void  _checking_version_apk(String _verversion) throws Exception{
ResumableSub_checking_version_apk rsub = new ResumableSub_checking_version_apk(null,_verversion);
rsub.resume(processBA, null);
}
public static class ResumableSub_checking_version_apk extends BA.ResumableSub {
public ResumableSub_checking_version_apk(com.fennofen.ldmlite.main parent,String _verversion) {
this.parent = parent;
this._verversion = _verversion;
}
com.fennofen.ldmlite.main parent;
String _verversion;
int _result = 0;
anywheresoftware.b4a.phone.Phone.PhoneWakeState _p = null;
httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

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
this.state = 14;
// Both versions are compared as decimal numbers, not as version segments. Example: "1.25" is
// greater than "1.20", so the prompt appears, but "1.10" parses as 1.1 and counts as older than
// "1.9". A string that is not numeric makes parseDouble throw NumberFormatException.
if (Double.parseDouble(_verversion)>Double.parseDouble(starter._appversion)) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("71376258","New Version Found",0);
_result = 0;
// Msgbox2 blocks until the user answers. Only the Download button returns POSITIVE, and Cancel or
// closing the box ends in state 11.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("New version found, are you sure want to download and install the new version?"),BA.ObjectToCharSequence("New version found"),"Download","","Cancel",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),main.mostCurrent.activityBA);
if (true) break;

case 4:
this.state = 11;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// The keep-alive wake state and the progress dialog last through the download. State 10 releases
// both on success and on failure.
_p.KeepAlive(main.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait, downloading ..."),anywheresoftware.b4a.keywords.Common.False);
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download(System.getProperty("ldm.update.url","http://203.0.113.10")+"/ldmserver/ldmlite/ldm_lite.apk");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 15;
return;
case 15:
this.state = 7;
_j = (httpjob) result[0];
;
if (true) break;

case 7:
this.state = 10;
if (_j._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file is opened with append set to false, so a previous ldm_lite.apk is overwritten instead
// of being appended to.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(starter._externaldir,"ldm_lite.apk",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// Installation starts only when the downloaded archive has this app's package name and the same
// signature set as the installed app. Any other file is deleted and a log line is written.
if (_downloadedapkmatchesinstalled(anywheresoftware.b4a.keywords.Common.File.Combine(starter._externaldir,"ldm_lite.apk"))) { 
_start_install();
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(starter._externaldir,"ldm_lite.apk");
anywheresoftware.b4a.keywords.Common.LogImpl("71376270","Downloaded package does not match the installed application",0);
 };
 if (true) break;

case 10:
this.state = 11;
_p.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_j._release();
;
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("71376278","No New Version Found",0);
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;

            }
        }
    
}
}
/**
 * Parses the APK at the given path and compares it with the installed package. The result is false
 * when the archive cannot be parsed, has no signatures or has a different package name. Otherwise
 * the two signature arrays are compared as sets, so order does not matter and repeated entries
 * count once.
 */
private static boolean  _downloadedapkmatchesinstalled(String _path) throws Exception{
JavaObject _ctx = new JavaObject();
_ctx.InitializeContext(processBA);
android.content.pm.PackageManager _pm = (android.content.pm.PackageManager)(_ctx.RunMethod("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
String _pkg = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
android.content.pm.PackageInfo _archive = _pm.getPackageArchiveInfo(_path,android.content.pm.PackageManager.GET_SIGNATURES);
if (_archive == null || _archive.signatures == null || _archive.signatures.length == 0 || !_pkg.equals(_archive.packageName)) return false;
android.content.pm.PackageInfo _installed = _pm.getPackageInfo(_pkg,android.content.pm.PackageManager.GET_SIGNATURES);
// An installed package with no signatures also returns false, so two empty sets are never treated
// as a match.
if (_installed.signatures == null || _installed.signatures.length == 0) return false;
return new java.util.HashSet<android.content.pm.Signature>(java.util.Arrays.asList(_archive.signatures)).equals(new java.util.HashSet<android.content.pm.Signature>(java.util.Arrays.asList(_installed.signatures)));
}
/**
 * Runs the install-prerequisite checks and returns a wrapper that callers can wait on with
 * "complete". The boolean passed to ReturnFromResumableSub becomes that completion result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(com.fennofen.ldmlite.main parent) {
this.parent = parent;
}
com.fennofen.ldmlite.main parent;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// The checks run in order: external storage must be writable, then on API 26 and above the per-app
// install permission is needed, then the older unknown-sources setting. The first failing check
// picks the branch, and when all pass, state 9 returns true.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
if (Phone.getSdkVersion()>=26 && _canrequestpackageinstalls()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 5;
}else {
if (_isunknownsourcesallowed()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}else {
this.state = 9;
}}}
if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),main.processBA);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);return;

case 5:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please allow me to install applications."),BA.ObjectToCharSequence(""),main.processBA);
// After the user closes the message box, the app's unknown-sources settings page is opened. The
// sub then waits for activity_resume, which fires when the user comes back.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 10;
_result = (Integer) result[0];
;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.WaitFor("activity_resume", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 10;
;
// The final answer is read again after the settings page, so it reflects whatever the user chose
// there.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_canrequestpackageinstalls());return;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),main.processBA);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);return;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Reports whether installs from unknown sources are allowed. On API 26 and above it always returns
 * true, because that case is covered by _canrequestpackageinstalls. API 17 to 20 reads
 * install_non_market_apps from Settings.Global, and other versions read it through
 * Phone.GetSettings. In each case only the value "1" counts as allowed.
 */
public static boolean  _isunknownsourcesallowed() throws Exception{
JavaObject _ctx = null;
JavaObject _cr = null;
JavaObject _settings = null;
if (Phone.getSdkVersion()>=26) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(Phone.getSdkVersion()>=17 && Phone.getSdkVersion()<21) { 
_ctx = new JavaObject();
_ctx.InitializeContext(processBA);
_cr = new JavaObject();
_cr.setObject(_ctx.RunMethod("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_settings = new JavaObject();
_settings.InitializeStatic("android.provider.Settings.Global");
if (true) return _settings.RunMethod("getString",new Object[]{(Object)(_cr.getObject()),(Object)("install_non_market_apps")}).equals("1");
 }else {
if (true) return Phone.GetSettings("install_non_market_apps").equals("1");
 };
return false;
}
/**
 * Shows a blocking-style "not allowed" box and exits the application once the user presses Ok
 * (POSITIVE). Any other outcome leaves the app running.
 */
public static void  _close_app() throws Exception{
ResumableSub_close_app rsub = new ResumableSub_close_app(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_close_app extends BA.ResumableSub {
public ResumableSub_close_app(com.fennofen.ldmlite.main parent) {
this.parent = parent;
}
com.fennofen.ldmlite.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("You are not allow to use this application."),BA.ObjectToCharSequence("Error"),"Ok","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),main.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    
}
}
public static String  _clv_main_itemclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * Builds a content URI for the file at path/file through the FileProvider whose authority is the
 * package name plus ".provider". _installdownloadedapk uses this URI on API 24 and above.
 */
public static Object  _getfileuri(String _path,String _file) throws Exception{
JavaObject _fp = null;
JavaObject _ctx = null;
JavaObject _f = null;
_fp = new JavaObject();
_ctx = new JavaObject();
_ctx.InitializeContext(processBA);
_fp.InitializeStatic("androidx.core.content.FileProvider");
_f = new JavaObject();
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(_path),(Object)(_file)});
if (true) return _fp.RunMethod("getUriForFile",new Object[]{(Object)(_ctx.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_f.getObject())});
return null;
}
/**
 * Recreates every view wrapper for the new activity instance and resets the module fields, with
 * the server version set to "0.00" and the about panel marked closed. It runs through the globals
 * event before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._clv_main = new com.fennofen.ldmlite.customlistview();
mostCurrent._pnl_main_item = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._actoolbardark1 = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._clv_info = new com.fennofen.ldmlite.customlistview();
mostCurrent._pnl_ver_info = new anywheresoftware.b4a.objects.PanelWrapper();
_server_apk_ver = "0.00";
_about_status = (int) (0);
mostCurrent._lbl_hide_info = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spn_lang = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
return "";
}
/**
 * Unsubscribes unused device ids and clears every selected-monitor field in the starter, so the
 * next monitor screen starts with no country, state, project, device or connection selected.
 */
public static String  _jump_back_home() throws Exception{
mdl_function._unsubcribe_unuse_device_id(mostCurrent.activityBA);
starter._selected_monitor_country = "";
starter._selected_monitor_state = "";
starter._selected_monitor_project = "";
starter._selected_monitor_device = "";
starter._selected_monitor_device_desc = "";
starter._selected_monitor_control_profile = "";
starter._selected_monitor_connection = "";
return "";
}
/**
 * Opens the version-info panel once. It loads frm_ver_info over the activity, localizes it, reads
 * version_info.txt from assets and adds the text to the info list. The row height is the measured
 * text height at size 14 plus 10 dip of padding.
 */
public static String  _lbl_about_click() throws Exception{
String _changelog = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
int _height = 0;
// Taps made while the panel is open (status 1) are ignored, so the layout is never loaded twice.
if (_about_status==0) { 
_about_status = (int) (1);
mostCurrent._activity.LoadLayout("frm_ver_info",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
_changelog = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"version_info.txt");
mostCurrent._lbl_hide_info.setText(BA.ObjectToCharSequence(_changelog));
mostCurrent._lbl_hide_info.setTextSize((float) (14));
_su = new anywheresoftware.b4a.objects.StringUtils();
_height = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_hide_info.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_hide_info.getText())));
mostCurrent._clv_info._addtextitem(_changelog,(int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255));
};
return "";
}
/**
 * Repeats _lbl_about_click for the about icon, with the same single-open guard and the same height
 * calculation.
 */
public static String  _lbl_about_icon_click() throws Exception{
String _changelog = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
int _height = 0;
if (_about_status==0) { 
_about_status = (int) (1);
mostCurrent._activity.LoadLayout("frm_ver_info",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
_changelog = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"version_info.txt");
mostCurrent._lbl_hide_info.setText(BA.ObjectToCharSequence(_changelog));
mostCurrent._lbl_hide_info.setTextSize((float) (14));
_su = new anywheresoftware.b4a.objects.StringUtils();
_height = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_hide_info.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_hide_info.getText())));
mostCurrent._clv_info._addtextitem(_changelog,(int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255));
};
return "";
}
public static String  _lbl_backup_icon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_backup_restore.getObject()));
return "";
}
public static String  _lbl_backup_restore_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_backup_restore.getObject()));
return "";
}
public static String  _lbl_control_monitor_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_control_monitor_main.getObject()));
return "";
}
public static String  _lbl_control_profile_setting_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_control_profile.getObject()));
return "";
}
public static String  _lbl_device_wifi_setting_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_wifi_setting.getObject()));
return "";
}
public static String  _lbl_monitor_icon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_control_monitor_main.getObject()));
return "";
}
public static String  _lbl_setting_icon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_control_profile.getObject()));
return "";
}
public static String  _lbl_user_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_user_profile.getObject()));
return "";
}
public static String  _lbl_user_icon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_user_profile.getObject()));
return "";
}
/**
 * Resets the status before removing the panel, so the back key and the about handlers treat the
 * panel as closed again.
 */
public static String  _lbl_ver_info_close_click() throws Exception{
_about_status = (int) (0);
mostCurrent._pnl_ver_info.RemoveView();
return "";
}
public static String  _lbl_wifi_icon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_wifi_setting.getObject()));
return "";
}
public static String  _load_data() throws Exception{
return "";
}
/**
 * Fills the spinner in the fixed order English, Chinese Simplified, Chinese Traditional, Japanese,
 * then selects the entry for starter._language. The codes en, ch, tw and jp map to positions 0 to
 * 3, and any other code selects English.
 */
public static String  _load_lang_data() throws Exception{
mostCurrent._spn_lang.Add(BA.ObjectToCharSequence(starter._localizatorhelper._localize("English")));
mostCurrent._spn_lang.Add(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Chinese Simplified")));
mostCurrent._spn_lang.Add(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Chinese Traditional")));
mostCurrent._spn_lang.Add(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Japanese")));
switch (BA.switchObjectToInt(starter._language,"en","ch","tw","jp")) {
case 0:
mostCurrent._spn_lang.setSelectedIndex((int) (0));
 break;
case 1:
mostCurrent._spn_lang.setSelectedIndex((int) (1));
 break;
case 2:
mostCurrent._spn_lang.setSelectedIndex((int) (2));
 break;
case 3:
mostCurrent._spn_lang.setSelectedIndex((int) (3));
 break;
default:
mostCurrent._spn_lang.setSelectedIndex((int) (0));
 break;
}
;
return "";
}
/**
 * Starts the state machine that loads a device's location and profile from tbl_device into the
 * starter selection fields. It then asks the user whether to open the error log or the monitor
 * menu, depending on the case type.
 */
public static void  _notification_jump_page(String _device_id,String _casetype,String _error_code) throws Exception{
ResumableSub_notification_jump_page rsub = new ResumableSub_notification_jump_page(null,_device_id,_casetype,_error_code);
rsub.resume(processBA, null);
}
public static class ResumableSub_notification_jump_page extends BA.ResumableSub {
public ResumableSub_notification_jump_page(com.fennofen.ldmlite.main parent,String _device_id,String _casetype,String _error_code) {
this.parent = parent;
this._device_id = _device_id;
this._casetype = _casetype;
this._error_code = _error_code;
}
com.fennofen.ldmlite.main parent;
String _device_id;
String _casetype;
String _error_code;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
int _result = 0;
String _str = "";
String _data = "";
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The device id is bound as a query parameter instead of being joined into the SQL text.
_cursor1.setObject(starter._sql.ExecQuery2("SELECT country_name,state_name,project_name,description,control_profile FROM tbl_device WHERE device_id=?",new String[]{_device_id}));
if (true) break;

case 1:
this.state = 4;
step3 = 1;
// The loop runs from 0 to rowCount-1. With no rows the limit is -1, the body never runs and the
// selection fields keep their previous values. With several rows, each row overwrites the fields,
// so the last row wins.
limit3 = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
this.state = 25;
if (true) break;

case 3:
this.state = 26;
_cursor1.setPosition(_i);
starter._selected_monitor_country = _cursor1.GetString("country_name");
starter._selected_monitor_state = _cursor1.GetString("state_name");
starter._selected_monitor_project = _cursor1.GetString("project_name");
starter._selected_monitor_device = _device_id;
starter._selected_monitor_device_desc = _cursor1.GetString("description");
starter._selected_monitor_control_profile = _cursor1.GetString("control_profile");
// A device opened from a notification is always marked as reached over the Internet connection.
starter._selected_monitor_connection = "Internet";
 if (true) break;

case 4:
this.state = 5;
;
_cursor1.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("7458767","Country : "+starter._selected_monitor_country+"\nState : "+starter._selected_monitor_state+"\nProject : "+starter._selected_monitor_project+"\nDescription : "+starter._selected_monitor_device_desc,0);
if (true) break;

case 5:
this.state = 24;
// Only the case types "error" and "online" show a dialog. Any other value skips straight to state
// 24 and ends after the selection fields have been set.
if ((_casetype).equals("error")) { 
this.state = 7;
}else {
if ((_casetype).equals("online")) { 
this.state = 19;
}}
if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Country : "+starter._selected_monitor_country+"\nState : "+starter._selected_monitor_state+"\nProject : "+starter._selected_monitor_project+"\nDescription : "+starter._selected_monitor_device_desc+"\nError Code : "+_error_code+"\nDo you want to view it?"),BA.ObjectToCharSequence("Confirmation"),"Yes","Cancel","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 8;
_result = (Integer) result[0];
;
if (true) break;

case 8:
this.state = 17;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
// When the error-log activity is not paused, meaning it is open, it is asked to reload today's log
// directly. Otherwise the activity is started.
if (anywheresoftware.b4a.keywords.Common.IsPaused(main.processBA,frm_error_log.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_str = "";
_str = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The request string joins unique id, device id and today's date twice, separated by '#', so the
// range runs from today to today. Example: "U1#D7#<today>#<today>".
_data = starter._unique_id+"#"+starter._selected_monitor_device+"#"+_str+"#"+_str;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(starter.getObject()),"request_error_data_log_by_date",(Object)(_data));
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frm_error_log.getObject()));
 if (true) break;

case 16:
this.state = 17;
;
 if (true) break;

case 17:
this.state = 24;
;
if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Country : "+starter._selected_monitor_country+"\nState : "+starter._selected_monitor_state+"\nProject : "+starter._selected_monitor_project+"\nDescription : "+starter._selected_monitor_device_desc+"\nOnline now, do you want to view it?"),BA.ObjectToCharSequence("Confirmation"),"Yes","Cancel","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 20;
_result = (Integer) result[0];
;
if (true) break;

case 20:
this.state = 23;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The seven selection values go in this order: country, state, project, device, connection,
// description and control profile. The load_data sub of the main menu receives them in that order.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(frm_control_monitor_main_menu.getObject()),"load_data",(Object)(new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project,starter._selected_monitor_device,starter._selected_monitor_connection,starter._selected_monitor_device_desc,starter._selected_monitor_control_profile}));
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

case 25:
this.state = 4;
// This is the loop test for the rows. With step 1, state 3 runs while _i <= limit, and when the
// test fails the machine moves on to state 4.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;
case 26:
this.state = 25;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

            }
        }
    
}
}
/**
 * Calls _process_globals of the date utilities and of every listed module, including this one,
 * once per process. Any exception is wrapped in a RuntimeException, so a failing module stops the
 * activity from being created.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
		main._process_globals();
starter._process_globals();
frm_control_view._process_globals();
frm_control_monitor_device._process_globals();
mdl_function._process_globals();
frm_lift_status._process_globals();
frm_control_monitor_edit_device._process_globals();
frm_control_monitor_select_connection._process_globals();
frm_control_monitor_main_menu._process_globals();
frm_error_log._process_globals();
frm_control_type_setting._process_globals();
frm_control_monitor_add_device._process_globals();
frm_backup_restore._process_globals();
frm_register_page._process_globals();
frm_restore._process_globals();
frm_backup._process_globals();
firebasemessaging._process_globals();
frm_user_profile._process_globals();
frm_export._process_globals();
frm_import._process_globals();
frm_control_monitor_send_data._process_globals();
frm_control_monitor_edit_project._process_globals();
frm_control_monitor_edit_send_data._process_globals();
frm_control_monitor_add_send_data._process_globals();
frm_control_monitor_edit_country._process_globals();
frm_wifi_setting._process_globals();
frm_qr_camera._process_globals();
frm_control_monitor_main._process_globals();
frm_control_monitor_project._process_globals();
frm_control_monitor_state._process_globals();
frm_control_monitor_add_state._process_globals();
frm_control_monitor_add_country._process_globals();
frm_control_profile._process_globals();
frm_control_profile_edit._process_globals();
frm_import_export._process_globals();
frm_control_profile_setting._process_globals();
frm_control_type_setting_add_error_code._process_globals();
frm_control_type_setting_edit_control._process_globals();
frm_control_type_setting_edit_error_code._process_globals();
frm_control_type_setting_add_control._process_globals();
frm_control_profile_add._process_globals();
frm_control_monitor_edit_state._process_globals();
frm_control_monitor_add_project._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the shared permission helper and phone object that the permission requests and results
 * use.
 */
public static String  _process_globals() throws Exception{
runtimePermissions = new RuntimePermissions();
phone = new Phone();
return "";
}
public static String  _installdownloadedapk() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
if (Phone.getSdkVersion()>=24) { 
_in.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(_getfileuri(starter._externaldir,"ldm_lite.apk")));
// Without FLAG_GRANT_READ_URI_PERMISSION the installer cannot open the content URI.
_in.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_in.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
 }else {
_in.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(starter._externaldir,"ldm_lite.apk"));
_in.SetType("application/vnd.android.package-archive");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Shows the message as a short snackbar anchored to the activity view. It needs mostCurrent, so it
 * only works while the activity is resumed.
 */
public static String  _show_msgbox(String _m) throws Exception{
SnackbarWrapper _snackbar = null;
_snackbar = new SnackbarWrapper();
_snackbar.Initialize(mostCurrent.activityBA,"Snack",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(_m),SnackbarWrapper.DURATION_SHORT);
_snackbar.Show();
return "";
}
/**
 * Saves the chosen language code (0 to en, 1 to ch, 2 to tw, 3 to jp, anything else to en),
 * applies it to the localizer and writes it to lang.txt. It then finishes and restarts main so
 * that every view loads again in the new language.
 */
public static String  _spn_lang_itemclick(int _position,Object _value) throws Exception{
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
starter._language = "en";
starter._localizatorhelper._setlanguage(starter._language);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt",starter._language);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
 break;
case 1:
starter._language = "ch";
starter._localizatorhelper._setlanguage(starter._language);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt",starter._language);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
 break;
case 2:
starter._language = "tw";
starter._localizatorhelper._setlanguage(starter._language);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt",starter._language);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
 break;
case 3:
starter._language = "jp";
starter._localizatorhelper._setlanguage(starter._language);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt",starter._language);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
 break;
default:
starter._language = "en";
starter._localizatorhelper._setlanguage(starter._language);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt",starter._language);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
 break;
}
;
return "";
}
/**
 * Waits for _checkinstallationrequirements to complete and starts the install only when that
 * result is true. A false result ends the sub without installing.
 */
public static void  _start_install() throws Exception{
ResumableSub_start_install rsub = new ResumableSub_start_install(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_start_install extends BA.ResumableSub {
public ResumableSub_start_install(com.fennofen.ldmlite.main parent) {
this.parent = parent;
}
com.fennofen.ldmlite.main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits on the wrapper returned by the requirement check. The boolean passed to
// ReturnFromResumableSub arrives as result[0] in state 5.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_checkinstallationrequirements()));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_installdownloadedapk();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    
}
}
public static void  _complete(boolean _res) throws Exception{
}
}
