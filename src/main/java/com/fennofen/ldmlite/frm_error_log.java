/*
 * Shows the error log of the monitored device picked elsewhere in the app for a date range, and
 * turns that log into a PDF that can be printed or shared. The Android lifecycle methods build a
 * process-wide BA once and a per-instance BA after the first layout pass, then raise named events
 * such as activity_create and activity_resume, which reach the static underscore subs. Those subs
 * reach the live screen through the static mostCurrent and read the current selection from static
 * fields of starter. A date range becomes a '#'-joined key passed to starter's
 * request_error_data_log_by_date, and _load_error_log_data fills the list from the rows it
 * receives. The print and share subs walk that list and feed each row to _generate_pdf.
 */
package com.fennofen.ldmlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;

import de.amberhome.objects.SnackbarWrapper;
import de.donmanfred.CalendarWrapper;
import de.donmanfred.DatePickerDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * An Activity that follows the B4AActivity contract: the event subs are static and find the live
 * instance through mostCurrent, so they must only run while an instance is current.
 */
public class frm_error_log extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause. The guards in afterFirstLayout and
	 * ResumeMessage compare against it so that a replaced or paused instance raises no events.
	 */
	public static frm_error_log mostCurrent;
    /**
     * Set to false in onCreate and to true by WaitForLayout once the layout has been measured.
     * Because it is set first, any poll still queued stops early.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as the first-time flag, then set to false after that event, so
     * only the first creation in a process sees true.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only when it is still null. It holds the subs found by loadHtSubs
	 * and stays in place when single activity instances are destroyed and created again.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this activity's layout. It stays null until afterFirstLayout, and
     * onResume relies on that to tell a first creation from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive, so only one copy of the screen lives at a time.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, then caches whether activity_keypress exists, so the lookup
     * runs once per instance rather than on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * The list of log rows, one panel per row. Its size controls the PDF loops and tells _generate_pdf
 * which row closes the last page.
 */
public customlistview _clv_error_log = null;
/**
 * One picker serves both date buttons. _btn_status records which label should receive the date the
 * user picks.
 */
public DatePickerDialogWrapper _datepicker = null;
public LabelWrapper _lbl_start_datetime = null;
public LabelWrapper _lbl_end_datetime = null;
public LabelWrapper _lbl_desc = null;
/**
 * Holds "start" or "end" while a picker is open, and "" before any pick. _date_ondateset reads it
 * to choose a label; with any other value the picked date is dropped.
 */
public static String _btn_status = "";
/**
 * Reused on each print or share. Each run calls Initialize before drawing and Close after writing,
 * so one run must finish before the next starts.
 */
public PdfDocumentWrapper _pdfdocument = null;
public PdfDocumentWrapper.Printer _pdfprinter = null;
public LabelWrapper _lbl_tilte = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public frm_control_view _frm_control_view = null;
public frm_control_monitor_device _frm_control_monitor_device = null;
public mdl_function _mdl_function = null;
public frm_lift_status _frm_lift_status = null;
public frm_control_monitor_edit_device _frm_control_monitor_edit_device = null;
public frm_control_monitor_select_connection _frm_control_monitor_select_connection = null;
public frm_control_monitor_main_menu _frm_control_monitor_main_menu = null;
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
 * Called when the activity is first created.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    // mostCurrent is assigned before any other step, so WaitForLayout and the event subs can
    // already find this instance.
    super.onCreate(savedInstanceState);
	mostCurrent = this;
    
		// On the first creation in the process, the BA is built on the application context rather
		// than the activity, so it outlives this instance. The screen density is recorded for
		// layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_error_log");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frm_error_log).");
				p.finish();
			}
		}
        // Kept paused until activity_resume is raised at the end of afterFirstLayout, so events
        // are not treated as coming from a running screen too early.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
                
		// Drops the shared reference to the previous instance's activity BA; a new one is
		// published only once afterFirstLayout has built it.
		processBA.sharedProcessBA.activityBA = null;
		// The content starts as an empty BALayout. Its real views come later, when activity_create
		// loads the layout file after the first layout pass.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The starter helper receives the poll wl. The poll is posted here, 5 ms later, only when
		// the helper returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a non-zero width. It then copies the measured size
	 * into the layout params and runs afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            // A width of zero means the view has not been measured yet, so the poll re-posts
            // itself rather than building views against an empty parent.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured height and width are written into the layout params, so the layout
			// keeps the size it had when the views were created.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA, the ActivityWrapper and the globals, then raises activity_create
	 * followed by activity_resume. It returns early if another instance became current while the
	 * poll was waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_error_log");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance's layout is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only for the first creation, CREATE is raised
        // every time, and the wrapper is then re-initialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.frm_error_log", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals come first, then the globals event, which creates the
        // wrappers such as _pdfprinter and the labels. activity_create then calls Initialize on
        // _pdfprinter and relies on that object already existing.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frm_error_log) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace the screen. In that case mostCurrent no longer
		// points here, and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_error_log) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection, so menu items
        // added during create are built. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
	        try {
	        	Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
	        } catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects items lazily. They become real menu entries only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when a home-click sub exists. A hook may take over the
	 * whole menu. With no items it returns false, so no menu is shown; otherwise each item gets
	 * its icon, its bar placement and a click listener.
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
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // Passes MenuItem.SHOW_AS_ACTION_IF_ROOM through reflection, so the item
				        // appears on the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				} 
			}
			// The event name is lowercased with BA.cul so it matches the sub names. For example,
			// an item named "Refresh" raises "refresh_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises its own event and is consumed here. Every other item goes
    // to the framework, and the click listeners handle it.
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
    // The hook can adjust the menu, and the method returns true in every case, so the menu is
    // always shown.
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
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Only raised when the sub exists, so screens without it pay no event cost on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and true marks the click as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frm_error_log.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is posted to the handler and consumed at once.
			// activity_keypress runs after this callback returns, and runDirectly then decides
			// whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub synchronously. They fall through to super only when the
				// sub returns false, so the platform's default handling still applies.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress means handled. A false result on back
         * finishes the activity, so back still closes the screen when the sub declines it. Here,
         * _activity_keypress finishes the screen itself and returns True for back, so this branch
         * is not reached.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown, but without special handling for back: a true or null result
        // from activity_keyup consumes the key.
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
		// setIntent stores the new intent, so getIntent returns the latest one rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips the pause when creation never reached afterFirstLayout (_activity is null) or when
        // another instance is already current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The finishing state is passed as UserClosed. activity_pause is raised before mostCurrent
        // is cleared, so the sub can still reach the views.
        BA.LogInfo("** Activity (frm_error_log) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so a later onCreate can finish
        // it and avoid two live copies.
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
        // On first creation activityBA is still null, and afterFirstLayout raises the resume. On
        // later returns the resume event is posted so it runs after the platform callback
        // completes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs on the handler after onResume. If another instance is current by then, or none is, it
     * does nothing, so no event reaches a stale screen.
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
            BA.LogInfo("** Activity (frm_error_log) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result is handed to processBA first, so framework-level result handling runs before
		// the hook. The hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates the view and PDF wrappers that the
	 * other subs use.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, and the two arrays are read at the
        // same index. The flag is true when the grant result equals
        // PackageManager.PERMISSION_GRANTED, which is 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs the main module's initializeProcessGlobals by reflection. Any failure is rethrown
 * unchecked, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                            throw new RuntimeException(e);
            }
    }

/**
 * Sets up the screen, shows the progress dialog, fills both date labels with today and the
 * description label with the selected project, device and profile, then asks starter for today's
 * log. The dialog stays up until _load_error_log_data hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _today = "";
String _logkey = "";
// Safe to call here only because the globals event has already created _pdfprinter.
mostCurrent._pdfprinter.Initialize(mostCurrent.activityBA,"");
// Loading the layout binds the label and list fields declared above, so every later access to
// those fields depends on this line.
mostCurrent._activity.LoadLayout("frm_error_log",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
// DateTime's date format is global. It is set before formatting, so today prints as yyyy-MM-dd,
// the same form the key and the date labels use elsewhere.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_today = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._lbl_start_datetime.setText(BA.ObjectToCharSequence(_today));
mostCurrent._lbl_end_datetime.setText(BA.ObjectToCharSequence(_today));
// request key: unique id # device # start date # end date
_logkey = starter._unique_id+"#"+starter._selected_monitor_device+"#"+_today+"#"+_today;
// The key and the selected profile are written to the log for tracing.
anywheresoftware.b4a.keywords.Common.LogImpl("710158091","Activity_Create "+_logkey+"-"+starter._selected_monitor_control_profile,0);
mostCurrent._lbl_desc.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Project")+" : "+starter._selected_monitor_project+"\n"+starter._localizatorhelper._localize("Description")+" : "+starter._selected_monitor_device_desc+"\n"+starter._localizatorhelper._localize("Profile")+" : "+starter._selected_monitor_control_profile));
// For example, unique id "U1" and device "D7" give "U1#D7#<today>#<today>". The key is passed to
// starter's request_error_data_log_by_date.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(starter.getObject()),"request_error_data_log_by_date",(Object)(_logkey));
return "";
}
/**
 * On back, empties the shared folder, queues load_data on the connection screen with the six
 * selected values, finishes, and returns True, so runDirectly does not finish a second time. Any
 * other key returns False and gets default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_empty_shared_folder();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._frm_control_monitor_select_connection.getObject()),"load_data",(Object)(new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project,starter._selected_monitor_device,starter._selected_monitor_device_desc,starter._selected_monitor_control_profile}));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Sets the localized title, then rebuilds the key from the label texts and sends the request only
 * when neither label holds "-". Unlike the search sub, it neither trims the texts nor shows a
 * progress dialog.
 */
public static String  _activity_resume() throws Exception{
String _logkey = "";
mostCurrent._lbl_tilte.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error Log")));
_logkey = starter._unique_id+"#"+starter._selected_monitor_device+"#"+mostCurrent._lbl_start_datetime.getText()+"#"+mostCurrent._lbl_end_datetime.getText();
if (mostCurrent._lbl_start_datetime.getText().equals("-") == false && mostCurrent._lbl_end_datetime.getText().equals("-") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(starter.getObject()),"request_error_data_log_by_date",(Object)(_logkey));
 };
return "";
}
/**
 * Sends a new request for the dates shown, with a progress dialog, when both labels are set. The
 * texts are trimmed before they are joined into the key. Otherwise a snackbar asks for a date
 * range.
 */
public static String  _btn_search_click() throws Exception{
String _logkey = "";
if (mostCurrent._lbl_start_datetime.getText().equals("-") == false && mostCurrent._lbl_end_datetime.getText().equals("-") == false) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
_logkey = starter._unique_id+"#"+starter._selected_monitor_device+"#"+mostCurrent._lbl_start_datetime.getText().trim()+"#"+mostCurrent._lbl_end_datetime.getText().trim();
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(starter.getObject()),"request_error_data_log_by_date",(Object)(_logkey));
 }else {
_show_msgbox(starter._localizatorhelper._localize("Please select the date range."));
 };
return "";
}
/**
 * Opens the picker for the end date, with the start date as its minimum. Returns with a snackbar
 * if no start date has been chosen yet. The picker is initialised again on today on every call.
 */
public static String  _btn_set_end_click() throws Exception{
String[] _strdatevar = null;
long _datepost = 0L;
CalendarWrapper _cal = null;
if (mostCurrent._lbl_start_datetime.getText().equals("-") == false) { 
_load_datetime_settings();
// Only the part before the first space is parsed. The labels set here hold just a date, so for
// those texts that part is the whole label.
_strdatevar = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",mostCurrent._lbl_start_datetime.getText());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datepost = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strdatevar[(int) (0)]);
_cal = new CalendarWrapper();
// the end date cannot be earlier than the chosen start date
_cal.Initialize(processBA,"yyyy-MM-dd",CalendarWrapper.ENGLISH,anywheresoftware.b4a.keywords.Common.DateTime.Date(_datepost));
mostCurrent._datepicker.setMinDate(_cal.getObject());
_btn_status = "end";
mostCurrent._datepicker.show("end");
 }else {
_show_msgbox(starter._localizatorhelper._localize("Please set start datetime first."));
 };
return "";
}
/**
 * Opens the picker for the start date, initialised on today. The minimum date is the fixed literal
 * parsed below, whatever range was chosen before.
 */
public static String  _btn_set_start_click() throws Exception{
long _datepost = 0L;
CalendarWrapper _cal = null;
_load_datetime_settings();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datepost = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("2018-01-01");
_cal = new CalendarWrapper();
_cal.Initialize(processBA,"yyyy-MM-dd",CalendarWrapper.ENGLISH,anywheresoftware.b4a.keywords.Common.DateTime.Date(_datepost));
mostCurrent._datepicker.setMinDate(_cal.getObject());
_btn_status = "start";
mostCurrent._datepicker.show("start");
return "";
}
public static String  _date_oncancel() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("710878977","Date_onCancel",0);
return "";
}
/**
 * Called by the picker through the Date event prefix. It rebuilds the picked date as text, parses
 * it and writes it back zero-padded into the label that _btn_status names.
 */
public static String  _date_ondateset(int _year,int _monthofyear,int _dayofmonth) throws Exception{
long _datepost = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("710813441","onDateSet("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_year))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_monthofyear))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_dayofmonth))+")",0);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// the picker reports months zero-based
_datepost = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_year)+"-"+BA.NumberToString((_monthofyear+1))+"-"+BA.NumberToString(_dayofmonth));
if (_btn_status.equals("start")) { 
mostCurrent._lbl_start_datetime.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_datepost)));
 }else if(_btn_status.equals("end")) { 
mostCurrent._lbl_end_datetime.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_datepost)));
 };
return "";
}
public static String  _date_ondismiss() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("710944513","Date_onDismiss",0);
return "";
}
/**
 * Deletes every file the file provider's external folder lists, walking from the last index down
 * to 0. With an empty list the index starts at -1 and the loop does not run.
 */
public static String  _empty_shared_folder() throws Exception{
anywheresoftware.b4a.objects.collections.List _list_folder = null;
int _i = 0;
String _file = "";
_list_folder = new anywheresoftware.b4a.objects.collections.List();
_list_folder = anywheresoftware.b4a.keywords.Common.File.ListFiles(starter._fileprovider._externaldir);
{
final int step5 = -1;
final int limit5 = 0;
_i = (int) ((_list_folder.getSize()-1)) ;
for (;_i >= limit5 ;_i = _i + step5 ) {
_file = BA.ObjectToString(_list_folder.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("710551302",_file,0);
anywheresoftware.b4a.keywords.Common.File.Delete(starter._fileprovider._externaldir,_file);
 }
};
return "";
}
/**
 * Draws one row of the error log PDF from five '#'-separated fields: number, date, time, code and
 * description. Row type 1 closes the previous page when _rowindex is above 0, starts a new A4-size
 * page (595 x 842 points), draws the header and then the row. Type 0 draws on the current page
 * only, so row 0 must be type 1. Fewer than five fields throws.
 */
public static String  _generate_pdf(int _row_type,String _str_row_data,float _row_posx,float _row_posy,int _rowindex) throws Exception{
String[] _strrowdata = null;
if (_row_type==0) { 
_strrowdata = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_str_row_data);
// Column x positions 25, 55, 125, 190 and 250 match the header columns drawn for type 1 rows. The
// text size is 8 divided by the device scale; on a scale of 2 the size passed is 4.
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (0)],(float) (25),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (1)],(float) (55),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (2)],(float) (125),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (3)],(float) (190),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (4)],(float) (250),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else if(_row_type==1) { 
// new page: close the previous one, then draw the header before the row
if (_rowindex>0) { 
mostCurrent._pdfdocument.FinishPage();};
// The page size is fixed whatever the device, so the fixed column positions fit on every page.
mostCurrent._pdfdocument.StartPage((int) (595),(int) (842));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("Error Log"),(float) (25),(float) (35),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (15d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("Location")+" : "+starter._selected_monitor_device_desc,(float) (25),(float) (55),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (10d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("No."),(float) (25),(float) (75),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (10d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("Date"),(float) (55),(float) (75),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (10d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("Time"),(float) (125),(float) (75),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (10d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("Error Code"),(float) (190),(float) (75),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (10d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,starter._localizatorhelper._localize("Description"),(float) (250),(float) (75),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (10d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// The rule under the header sits at y 80. The caller starts rows at y 90, so the first row clears
// the line.
mostCurrent._pdfdocument.getCanvas().DrawLine((float) (20),(float) (80),(float) (575),(float) (80),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (1));
_strrowdata = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_str_row_data);
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (0)],(float) (25),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (1)],(float) (55),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (2)],(float) (125),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (3)],(float) (190),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
mostCurrent._pdfdocument.getCanvas().DrawText(mostCurrent.activityBA,_strrowdata[(int) (4)],(float) (250),_row_posy,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (8d/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 };
// The row whose index equals the list size minus 1 closes the last page. This relies on the caller
// passing the list index as _rowindex.
if (_rowindex==(mostCurrent._clv_error_log._getsize()-1)) { 
mostCurrent._pdfdocument.FinishPage();
 };
return "";
}
/**
 * Looks up the description for one error code under the selected control profile. When several
 * rows match, the last one read wins; when none match, "" is returned, and _load_error_log_data
 * shows a "No description" text for that case.
 */
public static String  _get_error_desc(String _error_code) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor = null;
int _rs = 0;
String _desc = "";
_dbcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = 0;
_desc = "";
_dbcursor.setObject((android.database.Cursor)(starter._sql.ExecQuery2("SELECT description FROM tbl_error_code_setting WHERE profile_name=? and error_code=?",new String[]{starter._selected_monitor_control_profile,_error_code})));
{
final int step5 = 1;
final int limit5 = (int) (_dbcursor.getRowCount()-1);
_rs = (int) (0) ;
for (;_rs <= limit5 ;_rs = _rs + step5 ) {
_dbcursor.setPosition(_rs);
_desc = _dbcursor.GetString("description");
 }
};
// The cursor is closed after the loop, so each lookup releases its result before the next row asks
// for one.
_dbcursor.Close();
return _desc;
}
/**
 * Runs through the globals event before activity_create, giving each view field an empty wrapper
 * that LoadLayout then binds. It also resets the static _btn_status, which would otherwise carry
 * over a value from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._clv_error_log = new customlistview();
mostCurrent._datepicker = new DatePickerDialogWrapper();
mostCurrent._lbl_start_datetime = new LabelWrapper();
mostCurrent._lbl_end_datetime = new LabelWrapper();
mostCurrent._lbl_desc = new LabelWrapper();
_btn_status = "";
mostCurrent._pdfdocument = new PdfDocumentWrapper();
mostCurrent._pdfprinter = new PdfDocumentWrapper.Printer();
mostCurrent._lbl_tilte = new LabelWrapper();
return "";
}
/**
 * Handles the on-screen back label the same way as the back key: empties the shared folder, queues
 * load_data on the connection screen, then finishes.
 */
public static String  _lbl_back_click() throws Exception{
_empty_shared_folder();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._frm_control_monitor_select_connection.getObject()),"load_data",(Object)(new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project,starter._selected_monitor_device,starter._selected_monitor_device_desc,starter._selected_monitor_control_profile}));
mostCurrent._activity.Finish();
return "";
}
/**
 * Empties the shared folder, queues jump_back_home on main, then finishes. The delayed call runs
 * once main can receive it.
 */
public static String  _lbl_home_click() throws Exception{
_empty_shared_folder();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"jump_back_home");
mostCurrent._activity.Finish();
return "";
}
/**
 * The resumable is built with a null parent. parent.mostCurrent still resolves because mostCurrent
 * is a static field, so each state reads whichever instance is current at the moment it runs.
 */
public static void  _lbl_print_click() throws Exception{
ResumableSub_lbl_print_Click rsub = new ResumableSub_lbl_print_Click(null);
rsub.resume(processBA, null);
}
/**
 * Builds the PDF from the list as a resumable: each resume call loops over the switch on state
 * until a step returns. The Sleep in state 3 returns here, and after 1000 ms the framework resumes
 * at state 21, which initialises the document and starts the row loop.
 */
public static class ResumableSub_lbl_print_Click extends BA.ResumableSub {
public ResumableSub_lbl_print_Click(com.fennofen.ldmlite.frm_error_log parent) {
this.parent = parent;
}
com.fennofen.ldmlite.frm_error_log parent;
int _k = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.fennofen.ldmlite.main._error_item _item = null;
String _strdatetime = "";
String _strerrdata = "";
String[] _str = null;
String[] _str1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int limit6;
int step6;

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
this.state = 20;
// An empty list goes to state 19, which only shows "No Record Found."; no document is started.
if (parent.mostCurrent._clv_error_log._getsize()>0) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
// lets the progress dialog appear before the document is built
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 21;
return;
case 21:
this.state = 4;
;
parent.mostCurrent._pdfdocument.Initialize();
// _k starts at -1 because state 6 increments it before use, so the first row gets _k 0 and y 90.
_k = (int) (-1);
if (true) break;

case 4:
this.state = 17;
step6 = 1;
limit6 = (int) (parent.mostCurrent._clv_error_log._getsize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 6:
this.state = 7;
_k = (int) (_k+1);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(parent.mostCurrent._clv_error_log._getpanel(_i).getObject()));
// Each panel's tag is the error item stored by _load_error_log_data. error_date has the form "n)
// date time" and error_data the form "code#desc".
_item = (com.fennofen.ldmlite.main._error_item)(_p.getTag());
_strdatetime = _item.error_date;
_strerrdata = _item.error_data;
// Splitting "3) <date> <time>" on spaces gives "3)", the date and the time as parts 0 to 2. A
// datetime without a space leaves fewer parts, and the row build in state 13 or 15 then throws.
_str = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_strdatetime);
_str1 = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_strerrdata);
if (true) break;

case 7:
// every 55 rows starts a new page
this.state = 16;
// Rows 0, 55, 110 and so on start a page. Trace: rows 0 to 54 take _k 0 to 54 and y 90 to 792 (90
// + 54 × 13). At row 55, _k is reset to 0, so that row is drawn at y 90 on a new page, below the
// header.
if (_i%55==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// For row 0, _k is already 0 after the increment from -1, so only the later page starts need the
// reset.
if (_i>0) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
_k = (int) (0);
if (true) break;

case 13:
this.state = 16;
// The loop index is passed as the row index, so _generate_pdf closes the previous page for i > 0
// and closes the last page when i equals the list size minus 1.
_generate_pdf((int) (1),_str[(int) (0)]+"#"+_str[(int) (1)]+"#"+_str[(int) (2)]+"#"+_str1[(int) (0)]+"#"+_str1[(int) (1)],(float) (25),(float) (90+_k*13),_i);
 if (true) break;

case 15:
this.state = 16;
_generate_pdf((int) (0),_str[(int) (0)]+"#"+_str[(int) (1)]+"#"+_str[(int) (2)]+"#"+_str1[(int) (0)]+"#"+_str1[(int) (1)],(float) (25),(float) (90+_k*13),_i);
 if (true) break;

case 16:
this.state = 23;
;
 if (true) break;

case 17:
this.state = 20;
// The file is named after the device description and overwritten, because append is False. The
// document is closed after writing, before the printer is asked to print the file.
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(starter._fileprovider._externaldir,starter._selected_monitor_device_desc+".pdf",anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pdfdocument.WriteToStream(_out.getObject());
_out.Close();
parent.mostCurrent._pdfdocument.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._pdfprinter.PrintPdf(starter._selected_monitor_device_desc,starter._fileprovider._externaldir,starter._selected_monitor_device_desc+".pdf");
if (true) break;

case 19:
this.state = 20;
_show_msgbox(starter._localizatorhelper._localize("No Record Found."));
if (true) break;

case 20:
this.state = -1;
;
if (true) break;
case 22:
this.state = 17;
// Loop test. With step 1 the loop continues while _i is at most the size minus 1; otherwise
// control moves to state 17 to write the file.
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
if (true) break;
case 23:
this.state = 22;
// Advances the row index after each row, then returns to the loop test in state 22.
_i = ((int)(0 + _i + step6)) ;
if (true) break;
}
}
}
}
/**
 * Same resumable pattern as print, with the same null parent, but the finished file is sent to
 * another app instead of the printer.
 */
public static void  _lbl_share_click() throws Exception{
ResumableSub_lbl_share_Click rsub = new ResumableSub_lbl_share_Click(null);
rsub.resume(processBA, null);
}
/**
 * Builds the same paged PDF as the print resumable, from state 1 through state 16. Only state 17
 * differs: it writes the file and sends it with an ACTION_SEND intent instead of printing it.
 */
public static class ResumableSub_lbl_share_Click extends BA.ResumableSub {
public ResumableSub_lbl_share_Click(com.fennofen.ldmlite.frm_error_log parent) {
this.parent = parent;
}
com.fennofen.ldmlite.frm_error_log parent;
int _k = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.fennofen.ldmlite.main._error_item _item = null;
String _strdatetime = "";
String _strerrdata = "";
String[] _str = null;
String[] _str1 = null;
String _file_name = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
int limit6;
int step6;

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
this.state = 20;
if (parent.mostCurrent._clv_error_log._getsize()>0) { 
// The resumable proceeds only when the list has rows; an empty list shows "No Record Found." and
// ends.
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
// lets the progress dialog appear before the document is built
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 21;
return;
case 21:
this.state = 4;
;
parent.mostCurrent._pdfdocument.Initialize();
_k = (int) (-1);
if (true) break;

case 4:
this.state = 17;
step6 = 1;
limit6 = (int) (parent.mostCurrent._clv_error_log._getsize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 6:
this.state = 7;
_k = (int) (_k+1);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(parent.mostCurrent._clv_error_log._getpanel(_i).getObject()));
_item = (com.fennofen.ldmlite.main._error_item)(_p.getTag());
_strdatetime = _item.error_date;
_strerrdata = _item.error_data;
_str = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_strdatetime);
_str1 = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_strerrdata);
if (true) break;

case 7:
// every 55 rows starts a new page
this.state = 16;
if (_i%55==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (_i>0) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
_k = (int) (0);
if (true) break;

case 13:
this.state = 16;
_generate_pdf((int) (1),_str[(int) (0)]+"#"+_str[(int) (1)]+"#"+_str[(int) (2)]+"#"+_str1[(int) (0)]+"#"+_str1[(int) (1)],(float) (25),(float) (90+_k*13),_i);
 if (true) break;

case 15:
this.state = 16;
_generate_pdf((int) (0),_str[(int) (0)]+"#"+_str[(int) (1)]+"#"+_str[(int) (2)]+"#"+_str1[(int) (0)]+"#"+_str1[(int) (1)],(float) (25),(float) (90+_k*13),_i);
 if (true) break;

case 16:
this.state = 23;
;
 if (true) break;

case 17:
this.state = 20;
// The file name is kept in a variable because it is used both to open the output and to build the
// content URI for the intent.
_file_name = starter._selected_monitor_device_desc+".pdf";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(starter._fileprovider._externaldir,_file_name,anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pdfdocument.WriteToStream(_out.getObject());
_out.Close();
parent.mostCurrent._pdfdocument.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// A send intent of type application/pdf, with the file's content URI from the file provider as its
// stream extra, lets the user pick a target app.
_in.Initialize("android.intent.action.SEND","");
_in.SetType("application/pdf");
_in.PutExtra("android.intent.extra.STREAM",(Object)(starter._fileprovider._getfileuri(_file_name)));
// grant read access to the shared file uri
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 19:
this.state = 20;
_show_msgbox(starter._localizatorhelper._localize("No Record Found."));
if (true) break;

case 20:
this.state = -1;
;
if (true) break;
case 22:
this.state = 17;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 6;
if (true) break;
case 23:
this.state = 22;
_i = ((int)(0 + _i + step6)) ;
if (true) break;
}
}
}
}
/**
 * Initialises the shared picker on today's date with the Date event prefix, so its callbacks
 * arrive at _date_ondateset, _date_oncancel and _date_ondismiss. It then writes the date and the
 * device time format to the log.
 */
public static String  _load_datetime_settings() throws Exception{
int _y = 0;
int _mm = 0;
int _dd = 0;
_y = 0;
_mm = 0;
_dd = 0;
_y = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// GetMonth returns months starting at 1, unlike the picker, so it is converted on the next call.
_mm = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_dd = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// the picker expects a zero-based month
mostCurrent._datepicker.Initialize(mostCurrent.activityBA,"Date",_y,(int) (_mm-1),_dd);
anywheresoftware.b4a.keywords.Common.LogImpl("710747911",BA.NumberToString(_y)+"-"+BA.NumberToString(_mm)+"-"+BA.NumberToString(_dd),0);
anywheresoftware.b4a.keywords.Common.LogImpl("710747912",anywheresoftware.b4a.keywords.Common.DateTime.getDeviceDefaultTimeFormat(),0);
return "";
}
/**
 * Replaces the list contents with one panel per '#'-separated row, where part 2 is the error code
 * and part 4 the datetime. The progress dialog is hidden first in every case. A row with fewer
 * than five parts, or a datetime shorter than two characters, throws.
 */
public static String  _load_error_log_data(anywheresoftware.b4a.objects.collections.List _data) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
com.fennofen.ldmlite.main._error_item _item = null;
String _strdatarow = "";
String[] _str = null;
String _strdatetime = "";
String _strerrorcode = "";
String _strerrordesc = "";
// The list is cleared even when the new data is empty, so a failed range never leaves the previous
// results on screen.
mostCurrent._clv_error_log._clear();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_data.getSize()>0) { 
{
final int step2 = 1;
final int limit2 = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_strdatarow = BA.ObjectToString(_data.Get(_i));
_str = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_strdatarow);
_strerrorcode = _str[(int) (2)];
// Each row runs a separate database query for its code's description under the selected profile.
_strerrordesc = _get_error_desc(_strerrorcode);
_strdatetime = _str[(int) (4)];
anywheresoftware.b4a.keywords.Common.LogImpl("711141130",_str[(int) (0)]+"-"+_strerrorcode+"-"+_strerrordesc+"-"+_strdatetime,0);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
// the last two characters of the datetime are cut off
_lbl1.setText(BA.ObjectToCharSequence(BA.NumberToString((_i+1))+") "+starter._localizatorhelper._localize("Datetime")+" : "+_strdatetime.substring((int) (0),(int) (_strdatetime.length()-2))));
// The tag repeats the number and the trimmed datetime without the localized label. The print and
// share resumables split this text on spaces, so its layout must stay "n) date time".
_lbl1.setTag((Object)(BA.NumberToString((_i+1))+") "+_strdatetime.substring((int) (0),(int) (_strdatetime.length()-2))));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
if (_strerrordesc.equals("") == false) { 
_lbl2.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error Code")+" : "+_strerrorcode+" ("+_strerrordesc+")"));
// The tag "code#desc" is what the PDF prints in its two last columns. In the branch below, the
// stored text is the unlocalized "No description", while the label shows the localized form.
_lbl2.setTag((Object)(_strerrorcode+"#"+_strerrordesc));
 }else {
_lbl2.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Error Code")+" : "+_strerrorcode+" ("+starter._localizatorhelper._localize("No description")+")"));
_lbl2.setTag((Object)(_strerrorcode+"#No description"));
 };
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl1.setTextSize((float) (15));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl2.setTextSize((float) (15));
// The error item carries both tags on the panel, so the PDF code reads the row data without
// parsing the label texts.
_item = new com.fennofen.ldmlite.main._error_item();
_item.Initialize();
_item.error_date = BA.ObjectToString(_lbl1.getTag());
_item.error_data = BA.ObjectToString(_lbl2.getTag());
_p.setTag((Object)(_item));
// Both labels span the activity width less 2 dip, at 5 dip and 25 dip from the top of a 70 dip
// row.
_p.AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_p.AddView((android.view.View)(_lbl2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// alternate row colours
if (_i%2==0) { 
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (250)));
// The second label's text is passed as the list value for the row.
mostCurrent._clv_error_log._add(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_lbl2.getText());
 }else {
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (240),(int) (245)));
mostCurrent._clv_error_log._add(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_lbl2.getText());
 };
 }
};
 }else {
_show_msgbox(starter._localizatorhelper._localize("No Record Found."));
 };
return "";
}
/**
 * Shows the server failure message as a short snackbar.
 */
public static String  _no_internet() throws Exception{
_show_msgbox(starter._localizatorhelper._localize("Fail connect to server."));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows a short snackbar on the activity's root view. Every user-facing message on this screen
 * goes through here.
 */
public static String  _show_msgbox(String _msgtext) throws Exception{
SnackbarWrapper _snack = new SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",mostCurrent._activity.getObject(),BA.ObjectToCharSequence(_msgtext),SnackbarWrapper.DURATION_SHORT);
_snack.Show();
return "";
}
}
