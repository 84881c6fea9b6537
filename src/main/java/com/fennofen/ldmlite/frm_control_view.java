package com.fennofen.ldmlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity host that also implements B4AActivity, so the BA runtime can add menu items and reach
 * this screen's layout; a newer instance finishes the one recorded in previousOne, which keeps one
 * instance at a time in normal use.
 */
public class frm_control_view extends   AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static event handlers reach every
	 * view through it, so they depend on an instance being current when they run.
	 */
	public static frm_control_view mostCurrent;
	/**
	 * Guard for WaitForLayout: once the create sequence has run it stays true, and onCreate resets
	 * it to false so each new instance runs the sequence once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event in this process; it is passed to that event as
	 * the first-time flag and also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    /**
     * Declared alongside the other start-up flags; the methods shown here neither read nor write
     * it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate; it outlives activity instances, and
	 * every event raise and lifecycle hook below goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity's layout; it stays null until afterFirstLayout,
	 * and onResume uses that null to tell the first create apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected through addMenuItem during create; they become real menu entries in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it still exists, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup; null means not yet checked, so the lookup
     * runs once per instance instead of on every key press.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as above for the activity_keyup lookup used by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken as current immediately, so the layout wait and event handlers started from here
        // address this instance.
        mostCurrent = this; 
        // The first instance in the process builds processBA and records the display density for
        // layout scaling; any later instance instead finishes an older instance left in
        // previousOne, but never itself.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_control_view");
			// Indexes this class's methods so event names can be matched to the underscore methods
			// below.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frm_control_view).");
				p.finish();
			}
		}
        // Marks the runtime paused; afterFirstLayout clears the flag only after the create and
        // resume events have been raised.
        processBA.setActivityPaused(true);
        // Each Activity callback that is not handled by the runtime itself is also offered to a
        // hook, here and in the callbacks below.
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous instance's activity runtime before this one builds its own in
        // afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		// The root BALayout becomes the content view; views loaded later are added inside it.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout created next will run the create sequence for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait starts after 5 ms; when it returns
        // false, nothing is posted here and wl has been handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its measured size and runs
	 * afterFirstLayout once. It stops without action if a create already completed or no instance
	 * is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps that
			// fixed size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs so that any poll still queued returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, then raises globals, activity_create and activity_resume in
	 * that order; globals must come first because _globals creates the view wrappers and the
	 * prefix list that _activity_create and later handlers use.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait ran; this one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_control_view");
        
        // Publishes this instance's runtime to the shared process runtime, held weakly so it does
        // not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the events are passed to the shell runner and the activity wrapper is
        // rebuilt for it; SHELL is raised only with the first instance of the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.frm_control_view", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before the per-instance globals, and both come before
        // activity_create, which relies on the objects they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frm_control_view) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances receive false as the first-time flag.
		isFirst = false;
		// activity_create can finish this activity or start another; the resume step is skipped
		// when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_control_view) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 or later, so the
        // menu is rebuilt with the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; onOptionsItemSelected then routes its
            // click to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            }
        catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			// Each item gets its title and, when one is set, its drawable as the icon.
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are placed in the action bar through setShowAsAction,
                    // looked up by reflection and only on API 11 or later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased once here; a click then raises <eventName>_click with
			// the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button consumes its click after raising the event; every other item falls through
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Only the hook sees the prepare call; the menu is kept shown whatever the hook returns.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Per-item click listener that turns a menu click into a named runtime event raised from the
	 * UI thread and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

/**
 * Class token used with CallSub-style calls, the same way this file uses
 * frm_control_monitor_main_menu.getObject() and main.getObject().
 */
public static Class<?> getObject() {
		return frm_control_view.class;
	}

	 @Override
	 public boolean onKeyDown(int keyCode,KeyEvent event) {
		  if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
              return true;
		  if (onKeySubExist == null)
			  onKeySubExist = processBA.subExists("activity_keypress");
		  if (onKeySubExist) {
              // Deferring Back means the return value given to Android cannot depend on the
              // handler; the decision to finish is taken later in runDirectly.
              if (keyCode == KeyCodes.KEYCODE_BACK &&
                      Build.VERSION.SDK_INT >= 18) {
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
	 * Carries a key code so the same decision logic can run either at once or posted to the
	 * handler.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Null or true from activity_keypress consumes the key. False for Back finishes the
		 * activity here, so Back still closes the form when the handler declines it; false for any
		 * other key is returned so the caller passes the key on. With _activity_keypress below,
		 * Back returns true after it finishes the form itself.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	 }
	 @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frm_control_view) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Paused before mostCurrent is cleared, so events raised after this point are not
        // delivered to a half-paused screen.
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that paused without finishing is remembered, so the next instance's onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event runs after onResume returns, and ResumeMessage drops it if another
        	// instance became current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume on a later message-loop turn, but only if the activity it was built
      * for is still the current one; the weak reference does not keep a finished activity alive.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frm_control_view) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	 
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and resets this instance's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
        
}

/**
 * Finds the main class by package name and calls its static initializeProcessGlobals through
 * reflection; any failure, including a missing class or method, is rethrown unchecked and stops
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
       
    }

public Common __c = null;
public AHViewPager _vp = null;
public AHPageContainer _pagecontainer = null;
public TabLayoutWrapper _tablayout = null;
public LabelWrapper _lbl_country_name = null;
/**
 * Four titles, one per page; _globals sets plain defaults and _activity_create replaces them with
 * localized ones, and the array length decides how many pages are built.
 */
public static String[] _pagetitles = null;
/**
 * The lists for pages 1 to 4; _add_control and _check_on_off choose among them by the page number
 * as a string, "1" to "4".
 */
public customlistview _clv_01 = null;
public customlistview _clv_02 = null;
public customlistview _clv_03 = null;
public customlistview _clv_04 = null;
/**
 * Static, so the connection outlives an activity instance; created in _process_globals, and closed
 * and re-initialized in _activity_create.
 */
public static SocketWrapper _socket = null;
public static b4rserializator _serializer = null;
public LabelWrapper _label1 = null;
/**
 * True only after a successful connect event; cleared on a failed one, in _globals and in
 * _activity_pause. _socket_connect skips Connect while it is true.
 */
public static boolean _socketconnected = false;
/**
 * The seven control prefixes that _change_icon_color walks for every page, in the same order as
 * its switch cases.
 */
public static String[] _page_data = null;
/**
 * Counts messages received since the last successful connect; _astream_newdata uses it to skip the
 * first message and to send the data request on the second.
 */
public static int _count_astream = 0;
/**
 * Per-instance reader and writer over the static socket's streams, started in _sock_connected and
 * written by _request_data.
 */
public AsyncStreams _astream = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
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
 * Loads the layout, localizes its views and the tab titles, reconnects the socket, shows a wait
 * dialog and builds one page per title. The dialog stays up until _astream_newdata receives a
 * data_status message.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _pl = null;
PanelWrapper _cnt = null;
mostCurrent._activity.LoadLayout("frm_control_view",mostCurrent.activityBA);
// The activity root is wrapped as a panel so the localizer can walk every view the layout just
// loaded.
starter._localizatorhelper._localizeviews((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
_pagetitles = new String[]{starter._localizatorhelper._localize("PAGE 1"),starter._localizatorhelper._localize("PAGE 2"),starter._localizatorhelper._localize("PAGE 3"),starter._localizatorhelper._localize("PAGE 4")};
// The socket object is process-wide but is initialized again on every create, after the connection
// of an earlier instance is closed. The name "sock" routes its events to _sock_connected.
if (_socket.IsInitialized()) { 
_socket.Close();
 };
_socket.Initialize("sock");
// The serializer is initialized before the connect, so it is ready when _request_data writes.
_serializer._initialize(processBA);
// The connect is started here; its outcome arrives later through the sock event.
_socket_connect();
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
// Pages are added to this container first and the pager is pointed at it afterwards.
mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
{
final int step23 = 1;
final int limit23 = (int) (_pagetitles.length-1);
// One page per title: index 0 to 3 loads layouts clv01 to clv04 into a white panel set to the full
// percentage width and height, inside a container that becomes the page. With four titles this
// adds four pages; a higher index would add an empty container.
for (int _i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_pl = new PanelWrapper();
_cnt = new PanelWrapper();
_pl.Initialize(mostCurrent.activityBA,"");
_cnt.Initialize(mostCurrent.activityBA,"");
_pl.setColor(Colors.White);
if (_i==0) { 
_pl.LoadLayout("clv01",mostCurrent.activityBA);
_cnt.AddView((View)(_pl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else if(_i==1) { 
_pl.LoadLayout("clv02",mostCurrent.activityBA);
_cnt.AddView((View)(_pl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else if(_i==2) { 
_pl.LoadLayout("clv03",mostCurrent.activityBA);
_cnt.AddView((View)(_pl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else if(_i==3) { 
_pl.LoadLayout("clv04",mostCurrent.activityBA);
_cnt.AddView((View)(_pl.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
// Each page is added with the title at the same index, so the tab labels follow _pagetitles.
mostCurrent._pagecontainer.AddPage((View)(_cnt.getObject()),_pagetitles[_i]);
 }
};
// The tab layout is bound to the pager only after every page is in the container, so it sees all
// four pages.
mostCurrent._vp.setPageContainer(mostCurrent._pagecontainer);
mostCurrent._tablayout.SetViewPager(mostCurrent._vp.getObject());
return "";
}
/**
 * Back closes the socket, asks the main-menu form to reload with the six current selections,
 * finishes this form, and returns true so the key is consumed. Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (_socket.IsInitialized()) { 
_socket.Close();
 };
// CallSubDelayed2 queues the call, so load_data in the main-menu form runs after this handler
// returns, with the six selections held in starter.
Common.CallSubDelayed2(processBA,frm_control_monitor_main_menu.getObject(),"load_data",new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project,starter._selected_monitor_device,starter._selected_monitor_control_profile,starter._selected_monitor_device_desc});
_result = true;
mostCurrent._activity.Finish();
 };
return _result;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only the flag is cleared here, with the socket left as it is; the next _activity_create closes
// and re-initializes the socket before connecting, and the cleared flag lets _socket_connect run
// Connect.
_socketconnected = false;
return "";
}
public static String  _activity_resume() throws Exception{
// Re-localizes the header label on every resume, not only on create.
mostCurrent._label1.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Control")));
return "";
}
/**
 * Appends one row to the list chosen by panel_no, "1" to "4"; any other value adds nothing. Each
 * row is a 50 dip white panel with a numbered label and an off icon, and both the icon tag and the
 * row value are prefix#number, the key _check_on_off later searches for.
 */
public static String  _add_control(String _prefix,String _number,String _comment,String _panel_no) throws Exception{
PanelWrapper _c = null;
LabelWrapper _lbl_label = null;
ImageViewWrapper _icon = null;
String _icontag = "";
PanelWrapper _panel1 = null;
LabelWrapper _lbl_label1 = null;
ImageViewWrapper _icon1 = null;
String _icontag1 = "";
PanelWrapper _panel2 = null;
LabelWrapper _lbl_label2 = null;
ImageViewWrapper _icon2 = null;
String _icontag2 = "";
PanelWrapper _panel3 = null;
LabelWrapper _lbl_label3 = null;
ImageViewWrapper _icon3 = null;
String _icontag3 = "";
switch (BA.switchObjectToInt(_panel_no,"1","2","3","4")) {
case 0: {
_c = new PanelWrapper();
_c.Initialize(mostCurrent.activityBA,"");
_c.setColor(Colors.White);
_lbl_label = new LabelWrapper();
_lbl_label.Initialize(mostCurrent.activityBA,"");
_lbl_label.setGravity(Gravity.LEFT);
_lbl_label.setGravity(Gravity.CENTER_VERTICAL);
_lbl_label.setTextSize((float) (18));
_lbl_label.setTextColor(Colors.Black);
// The row number is the list's size before adding, plus one, so the third row added to a list
// reads "3) " followed by the comment.
_lbl_label.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._clv_01._getsize()+1)+") "+_comment));
_icon = new ImageViewWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
// Every new row starts with off.png; only a later status message switches it to on.png.
_icon.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_icon.setGravity(Gravity.FILL);
// This tag is the only link between a row and its status bit: _check_on_off compares it against
// prefix#number to find the icon.
_icon.setTag((Object)(_prefix+"#"+_number));
// The label starts at 1 percent of the width and spans 70 percent, the full 50 dip row height.
_c.AddView((View)(_lbl_label.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
// The icon is placed 57 dip in from the right edge of the list's current width, 10 dip down, 30 by
// 30 dip; in the other three cases it sits 12 dip down.
_c.AddView((View)(_icon.getObject()),(int) (mostCurrent._clv_01._asview().getWidth()-Common.DipToCurrent((int) (57))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_icontag = _prefix+"#"+_number;
// The row is added 50 dip high with prefix#number as its value.
mostCurrent._clv_01._add(_c,Common.DipToCurrent((int) (50)),_icontag);
 break; }
case 1: {
_panel1 = new PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
_panel1.setColor(Colors.White);
_lbl_label1 = new LabelWrapper();
_lbl_label1.Initialize(mostCurrent.activityBA,"");
_lbl_label1.setGravity(Gravity.LEFT);
_lbl_label1.setGravity(Gravity.CENTER_VERTICAL);
_lbl_label1.setTextSize((float) (18));
_lbl_label1.setTextColor(Colors.Black);
_lbl_label1.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._clv_02._getsize()+1)+") "+_comment));
_icon1 = new ImageViewWrapper();
_icon1.Initialize(mostCurrent.activityBA,"");
_icon1.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_icon1.setGravity(Gravity.FILL);
_icon1.setTag((Object)(_prefix+"#"+_number));
_panel1.AddView((View)(_lbl_label1.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_panel1.AddView((View)(_icon1.getObject()),(int) (mostCurrent._clv_02._asview().getWidth()-Common.DipToCurrent((int) (57))),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_icontag1 = _prefix+"#"+_number;
mostCurrent._clv_02._add(_panel1,Common.DipToCurrent((int) (50)),_icontag1);
 break; }
case 2: {
_panel2 = new PanelWrapper();
_panel2.Initialize(mostCurrent.activityBA,"");
_panel2.setColor(Colors.White);
_lbl_label2 = new LabelWrapper();
_lbl_label2.Initialize(mostCurrent.activityBA,"");
_lbl_label2.setGravity(Gravity.LEFT);
_lbl_label2.setGravity(Gravity.CENTER_VERTICAL);
_lbl_label2.setTextSize((float) (18));
_lbl_label2.setTextColor(Colors.Black);
_lbl_label2.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._clv_03._getsize()+1)+") "+_comment));
_icon2 = new ImageViewWrapper();
_icon2.Initialize(mostCurrent.activityBA,"");
_icon2.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_icon2.setGravity(Gravity.FILL);
_icon2.setTag((Object)(_prefix+"#"+_number));
_panel2.AddView((View)(_lbl_label2.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_panel2.AddView((View)(_icon2.getObject()),(int) (mostCurrent._clv_03._asview().getWidth()-Common.DipToCurrent((int) (57))),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_icontag2 = _prefix+"#"+_number;
mostCurrent._clv_03._add(_panel2,Common.DipToCurrent((int) (50)),_icontag2);
 break; }
case 3: {
_panel3 = new PanelWrapper();
_panel3.Initialize(mostCurrent.activityBA,"");
_panel3.setColor(Colors.White);
_lbl_label3 = new LabelWrapper();
_lbl_label3.Initialize(mostCurrent.activityBA,"");
_lbl_label3.setGravity(Gravity.LEFT);
_lbl_label3.setGravity(Gravity.CENTER_VERTICAL);
_lbl_label3.setTextSize((float) (18));
_lbl_label3.setTextColor(Colors.Black);
_lbl_label3.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._clv_04._getsize()+1)+") "+_comment));
_icon3 = new ImageViewWrapper();
_icon3.Initialize(mostCurrent.activityBA,"");
_icon3.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_icon3.setGravity(Gravity.FILL);
_icon3.setTag((Object)(_prefix+"#"+_number));
_panel3.AddView((View)(_lbl_label3.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_panel3.AddView((View)(_icon3.getObject()),(int) (mostCurrent._clv_04._asview().getWidth()-Common.DipToCurrent((int) (57))),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_icontag3 = _prefix+"#"+_number;
mostCurrent._clv_04._add(_panel3,Common.DipToCurrent((int) (50)),_icontag3);
 break; }
}
;
return "";
}
/**
 * Example after a fresh connect: the first message only raises the count to 1, the second raises
 * it to 2 and triggers _request_data, and the third and later ones are decoded as UTF-8 and split
 * on #.
 */
public static String  _astream_newdata(byte[] _buffer) throws Exception{
String _str = "";
String[] _arr_str = null;
_count_astream = (int) (_count_astream+1);
Common.LogImpl("75308418",BA.NumberToString(_count_astream),0);
// The counter only grows, so _request_data runs once per connection unless _sock_connected resets
// the count.
if (_count_astream==2) { 
_request_data();
 }else if(_count_astream>2) { 
_str = starter._byteconverter.StringFromBytes(_buffer,"UTF8");
Common.LogImpl("75308423",_str,0);
// The split pattern is a regular expression; # has no special meaning there, so it splits on each
// literal #.
_arr_str = Regex.Split("#",_str);
// Only messages whose first field is data_status are applied; they hide the wait dialog and update
// icons, and any other text is logged and ignored.
if ((_arr_str[(int) (0)]).equals("data_status")) { 
Common.ProgressDialogHide();
_change_icon_color(_arr_str);
};
 };
return "";
}
/**
 * Applies one data_status message to the page now shown in the pager. Fields 1 to 8 are the device
 * id and then the status strings for CL, ICL, DL, IDL, UL, IUL and BKL, in that order; indexes up
 * to 17 are read, so the message needs at least 18 fields.
 */
public static String  _change_icon_color(String[] _arr_str) throws Exception{
String _device_id = "";
String _cl = "";
String _icl = "";
String _dl = "";
String _idl = "";
String _ul = "";
String _iul = "";
String _bkl = "";
String _cl_2 = "";
String _icl_2 = "";
String _dl_2 = "";
String _idl_2 = "";
String _ul_2 = "";
String _iul_2 = "";
String _bkl_2 = "";
String _value16 = "";
String _value17 = "";
int _i = 0;
SQL.CursorWrapper _cursor_control = null;
String _control_prefix = "";
String _control_number = "";
String _control_description = "";
String _page_no = "";
_device_id = _arr_str[(int) (1)];
_cl = _arr_str[(int) (2)];
_icl = _arr_str[(int) (3)];
_dl = _arr_str[(int) (4)];
_idl = _arr_str[(int) (5)];
_ul = _arr_str[(int) (6)];
_iul = _arr_str[(int) (7)];
_bkl = _arr_str[(int) (8)];
_cl_2 = _arr_str[(int) (9)];
_icl_2 = _arr_str[(int) (10)];
_dl_2 = _arr_str[(int) (11)];
_idl_2 = _arr_str[(int) (12)];
_ul_2 = _arr_str[(int) (13)];
_iul_2 = _arr_str[(int) (14)];
_bkl_2 = _arr_str[(int) (15)];
_value16 = _arr_str[(int) (16)];
_value17 = _arr_str[(int) (17)];
// Messages for any device other than the selected one change nothing.
if ((_device_id).equals(starter._selected_monitor_device)) { 
// Pager position 0 to 3 maps to page_no "1" to "4", and each case runs the same scan with its own
// page number; pages not shown are left as they are until a later message arrives while they are
// current.
switch (mostCurrent._vp.getCurrentPage()) {
case 0: {
{
final int step20 = 1;
final int limit20 = (int) (_page_data.length-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
// For each prefix, _check_prefix first tests whether the profile has any row for it on this page,
// so a prefix without rows costs one query and nothing more.
if (_check_prefix(_page_data[_i],BA.NumberToString(1))) { 
switch (BA.switchObjectToInt(_page_data[_i],"CL","ICL","DL","IDL","UL","IUL","BKL")) {
case 0: {
_cursor_control = new SQL.CursorWrapper();
// Example: on the first page with prefix DL, rows of the selected profile with control_prefix DL
// and page_no 1 are read, and each is checked against the DL status string from field 4.
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step24 = 1;
final int limit24 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit24 ;_q = _q + step24 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849702",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
// _check_on_off can suspend at its first icon change and return here, so the next row starts
// before the previous one finishes; several such runs can be pending at once.
_check_on_off(_control_prefix,_control_number,_cl,BA.NumberToString(1));
 }
};
// Each case opens and closes its own cursor, so no cursor stays open across prefixes.
_cursor_control.Close();
 break; }
case 1: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step33 = 1;
final int limit33 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit33 ;_q = _q + step33 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849717",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_icl,BA.NumberToString(1));
 }
};
_cursor_control.Close();
 break; }
case 2: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step44 = 1;
final int limit44 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit44 ;_q = _q + step44 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849732",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_dl,BA.NumberToString(1));
 }
};
_cursor_control.Close();
 break; }
case 3: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step55 = 1;
final int limit55 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit55 ;_q = _q + step55 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849747",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_idl,BA.NumberToString(1));
 }
};
_cursor_control.Close();
 break; }
case 4: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step66 = 1;
final int limit66 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit66 ;_q = _q + step66 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849762",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_ul,BA.NumberToString(1));
 }
};
_cursor_control.Close();
 break; }
case 5: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step77 = 1;
final int limit77 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit77 ;_q = _q + step77 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849777",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_iul,BA.NumberToString(1));
 }
};
_cursor_control.Close();
 break; }
case 6: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(1)}));
{
final int step88 = 1;
final int limit88 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit88 ;_q = _q + step88 ) {
Common.LogImpl("74849786",BA.NumberToString(_q),0);
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849793",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_bkl,BA.NumberToString(1));
 }
};
_cursor_control.Close();
 break; }
}
;
 };
 }
};
 break; }
// Second page: the same prefix scan as above, with page_no "2", so matches are searched in the
// second list.
case 1: {
{
final int step95 = 1;
final int limit95 = (int) (_page_data.length-1);
_i = (int) (0) ;
for (;_i <= limit95 ;_i = _i + step95 ) {
if (_check_prefix(_page_data[_i],BA.NumberToString(2))) { 
switch (BA.switchObjectToInt(_page_data[_i],"CL","ICL","DL","IDL","UL","IUL","BKL")) {
case 0: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step100 = 1;
final int limit100 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit100 ;_q = _q + step100 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849816",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_cl,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
case 1: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step111 = 1;
final int limit111 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit111 ;_q = _q + step111 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849831",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_icl,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
case 2: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step122 = 1;
final int limit122 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit122 ;_q = _q + step122 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849846",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_dl,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
case 3: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step133 = 1;
final int limit133 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit133 ;_q = _q + step133 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849861",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_idl,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
case 4: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step144 = 1;
final int limit144 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit144 ;_q = _q + step144 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849876",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_ul,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
case 5: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step155 = 1;
final int limit155 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit155 ;_q = _q + step155 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849891",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_iul,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
case 6: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(2)}));
{
final int step166 = 1;
final int limit166 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit166 ;_q = _q + step166 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849906",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_bkl,BA.NumberToString(2));
 }
};
_cursor_control.Close();
 break; }
}
;
 };
 }
};
 break; }
// Third page: the same prefix scan, with page_no "3" and the third list.
case 2: {
{
final int step177 = 1;
final int limit177 = (int) (_page_data.length-1);
_i = (int) (0) ;
for (;_i <= limit177 ;_i = _i + step177 ) {
if (_check_prefix(_page_data[_i],BA.NumberToString(3))) { 
switch (BA.switchObjectToInt(_page_data[_i],"CL","ICL","DL","IDL","UL","IUL","BKL")) {
case 0: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step182 = 1;
final int limit182 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit182 ;_q = _q + step182 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849929",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_cl,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
case 1: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step195 = 1;
final int limit195 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit195 ;_q = _q + step195 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849944",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_icl,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
case 2: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step208 = 1;
final int limit208 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit208 ;_q = _q + step208 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849959",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_dl,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
case 3: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step219 = 1;
final int limit219 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit219 ;_q = _q + step219 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849974",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_idl,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
case 4: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step230 = 1;
final int limit230 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit230 ;_q = _q + step230 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74849989",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_ul,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
case 5: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step241 = 1;
final int limit241 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit241 ;_q = _q + step241 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850004",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_iul,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
case 6: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(3)}));
{
final int step252 = 1;
final int limit252 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit252 ;_q = _q + step252 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850019",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_bkl,BA.NumberToString(3));
 }
};
_cursor_control.Close();
 break; }
}
;
 };
 }
};
 break; }
// Fourth page: the same prefix scan, with page_no "4" and the fourth list.
case 3: {
{
final int step263 = 1;
final int limit263 = (int) (_page_data.length-1);
_i = (int) (0) ;
for (;_i <= limit263 ;_i = _i + step263 ) {
if (_check_prefix(_page_data[_i],BA.NumberToString(4))) { 
switch (BA.switchObjectToInt(_page_data[_i],"CL","ICL","DL","IDL","UL","IUL","BKL")) {
case 0: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step268 = 1;
final int limit268 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit268 ;_q = _q + step268 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850042",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_cl,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
case 1: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step281 = 1;
final int limit281 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit281 ;_q = _q + step281 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850057",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_icl,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
case 2: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step294 = 1;
final int limit294 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit294 ;_q = _q + step294 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850072",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_dl,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
case 3: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step307 = 1;
final int limit307 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit307 ;_q = _q + step307 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850087",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_idl,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
case 4: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step320 = 1;
final int limit320 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit320 ;_q = _q + step320 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850102",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_ul,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
case 5: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step333 = 1;
final int limit333 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit333 ;_q = _q + step333 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850117",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_iul,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
case 6: {
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_page_data[_i],BA.NumberToString(4)}));
{
final int step346 = 1;
final int limit346 = (int) (_cursor_control.getRowCount()-1);
int _q = (int) (0) ;
for (;_q <= limit346 ;_q = _q + step346 ) {
_cursor_control.setPosition(_q);
_control_prefix = _cursor_control.GetString("control_prefix");
_control_number = _cursor_control.GetString("control_number");
_control_description = _cursor_control.GetString("control_description");
_page_no = _cursor_control.GetString("page_no");
Common.LogImpl("74850132",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
_check_on_off(_control_prefix,_control_number,_bkl,BA.NumberToString(4));
 }
};
_cursor_control.Close();
 break; }
}
;
 };
 }
};
 break; }
}
;
 };
return "";
}
/**
 * Starts a resumable run that sets the icon tagged prefix#number on the given page to on or off
 * from one character of the status string. It returns to the caller when the run first suspends,
 * so the icon may not be updated yet when this returns.
 */
public static void  _check_on_off(String _prefix,String _number,String _status,String _page_no) throws Exception{
ResumableSub_check_on_off rsub = new ResumableSub_check_on_off(null,_prefix,_number,_status,_page_no);
rsub.resume(processBA, null);
}
/**
 * Explicit state machine: state holds the resume point, and the step, limit, index and length
 * fields keep list and view positions across suspensions, which happen after each matching icon is
 * changed.
 */
public static class ResumableSub_check_on_off extends BA.ResumableSub {
public ResumableSub_check_on_off(frm_control_view parent,String _prefix,String _number,String _status,String _page_no) {
this.parent = parent;
this._prefix = _prefix;
this._number = _number;
this._status = _status;
this._page_no = _page_no;
}
frm_control_view parent;
String _prefix;
String _number;
String _status;
String _page_no;
String _bit = "";
int _i = 0;
PanelWrapper _p = null;
ConcreteViewWrapper _v = null;
ImageViewWrapper _iv = null;
BA.IterableList group7;
int index7;
int groupLen7;
int step5;
int limit5;
BA.IterableList group21;
int index21;
int groupLen21;
int step19;
int limit19;
BA.IterableList group35;
int index35;
int groupLen35;
int step33;
int limit33;
BA.IterableList group49;
int index49;
int groupLen49;
int step47;
int limit47;
BA.IterableList group66;
int index66;
int groupLen66;
int step64;
int limit64;
BA.IterableList group80;
int index80;
int groupLen80;
int step78;
int limit78;
BA.IterableList group94;
int index94;
int groupLen94;
int step92;
int limit92;
BA.IterableList group108;
int index108;
int groupLen108;
int step106;
int limit106;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// picks the status bit that belongs to this control number
_bit = starter._stringfunctions._mid(_status,(int) (32.0-(Double.parseDouble(_number)-1.0)),1);
if (true) break;

case 1:
this.state = 154;
// Only the character "1" selects the on icon; any other character takes the off branch that starts
// at state 79.
if ((_bit).equals(BA.NumberToString(1))) { 
this.state = 3;
}else {
this.state = 79;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 77;
// Page "1" to "4" chooses the list to scan; any other page value leaves state at 77 and the run
// ends without changing anything.
switch (BA.switchObjectToInt(_page_no,"1","2","3","4")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 24;
break;
case 2:
this.state = 42;
break;
case 3:
this.state = 60;
break;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
step5 = 1;
// For an empty list the limit is -1, so the loop test fails at once and the scan ends.
limit5 = (int) (mostCurrent._clv_01._getsize()-1);
_i = (int) (0) ;
this.state = 155;
if (true) break;

case 155:
this.state = 22;
// Loop test: state 9 handles the next row, state 22 follows once every row of the first list was
// scanned.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 9;
if (true) break;

case 156:
this.state = 155;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 9:
this.state = 10;
_p = new PanelWrapper();
// The row's panel is taken from the list by index and wrapped so its child views can be walked.
_p.setObject((ViewGroup)(mostCurrent._clv_01._getpanel(_i).getObject()));
if (true) break;

case 10:
this.state = 21;
_v = new ConcreteViewWrapper();
// Every view inside the row's panel, nested ones included, is visited; only ImageViews are
// compared.
group7 = _p.GetAllViewsRecursive();
index7 = 0;
groupLen7 = group7.getSize();
this.state = 157;
if (true) break;

case 157:
this.state = 21;
if (index7 < groupLen7) {
this.state = 12;
_v.setObject((View)(group7.Get(index7)));
}if (true) break;

case 158:
this.state = 157;
index7++;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 20;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 16:
this.state = 19;
// The tag was set by _add_control as prefix#number, so only icons built for that control match; if
// several rows share a tag, each of them is updated.
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"on.png").getObject());
_iv.setGravity(Gravity.FILL);
// Sleep(0) returns from resume and the runtime calls resume again later with state 159, so other
// queued work runs between icon changes; all loop positions survive in fields.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 159;
return;
case 159:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 158;
if (true) break;

case 21:
this.state = 156;
if (true) break;

case 22:
this.state = 77;
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 40;
step19 = 1;
// Page "2" repeats the same row and view scan over the second list.
limit19 = (int) (mostCurrent._clv_02._getsize()-1);
_i = (int) (0) ;
this.state = 160;
if (true) break;

case 160:
this.state = 40;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 27;
if (true) break;

case 161:
this.state = 160;
_i = ((int)(0 + _i + step19)) ;
if (true) break;

case 27:
this.state = 28;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_02._getpanel(_i).getObject()));
if (true) break;

case 28:
this.state = 39;
_v = new ConcreteViewWrapper();
group21 = _p.GetAllViewsRecursive();
index21 = 0;
groupLen21 = group21.getSize();
this.state = 162;
if (true) break;

case 162:
this.state = 39;
if (index21 < groupLen21) {
this.state = 30;
_v.setObject((View)(group21.Get(index21)));
}if (true) break;

case 163:
this.state = 162;
index21++;
if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 38;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 34:
this.state = 37;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"on.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 164;
return;
case 164:
this.state = 37;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 163;
if (true) break;

case 39:
this.state = 161;
if (true) break;

case 40:
this.state = 77;
if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = 58;
step33 = 1;
// Page "3" repeats the same scan over the third list.
limit33 = (int) (mostCurrent._clv_03._getsize()-1);
_i = (int) (0) ;
this.state = 165;
if (true) break;

case 165:
this.state = 58;
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 45;
if (true) break;

case 166:
this.state = 165;
_i = ((int)(0 + _i + step33)) ;
if (true) break;

case 45:
this.state = 46;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_03._getpanel(_i).getObject()));
if (true) break;

case 46:
this.state = 57;
_v = new ConcreteViewWrapper();
group35 = _p.GetAllViewsRecursive();
index35 = 0;
groupLen35 = group35.getSize();
this.state = 167;
if (true) break;

case 167:
this.state = 57;
if (index35 < groupLen35) {
this.state = 48;
_v.setObject((View)(group35.Get(index35)));
}if (true) break;

case 168:
this.state = 167;
index35++;
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 56;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 52:
this.state = 55;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"on.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 169;
return;
case 169:
this.state = 55;
if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
this.state = 168;
if (true) break;

case 57:
this.state = 166;
if (true) break;

case 58:
this.state = 77;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 76;
step47 = 1;
// Page "4" repeats the same scan over the fourth list.
limit47 = (int) (mostCurrent._clv_04._getsize()-1);
_i = (int) (0) ;
this.state = 170;
if (true) break;

case 170:
this.state = 76;
if ((step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47)) this.state = 63;
if (true) break;

case 171:
this.state = 170;
_i = ((int)(0 + _i + step47)) ;
if (true) break;

case 63:
this.state = 64;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_04._getpanel(_i).getObject()));
if (true) break;

case 64:
this.state = 75;
_v = new ConcreteViewWrapper();
group49 = _p.GetAllViewsRecursive();
index49 = 0;
groupLen49 = group49.getSize();
this.state = 172;
if (true) break;

case 172:
this.state = 75;
if (index49 < groupLen49) {
this.state = 66;
_v.setObject((View)(group49.Get(index49)));
}if (true) break;

case 173:
this.state = 172;
index49++;
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 74;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 70:
this.state = 73;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"on.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 174;
return;
case 174:
this.state = 73;
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 173;
if (true) break;

case 75:
this.state = 171;
if (true) break;

case 76:
this.state = 77;
if (true) break;

case 77:
// Every on-branch scan ends here and moves to the final state.
this.state = 154;
if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 153;
// Off branch: the same page selection and scan as the on branch, but loading off.png instead of
// on.png.
switch (BA.switchObjectToInt(_page_no,"1","2","3","4")) {
case 0:
this.state = 82;
break;
case 1:
this.state = 100;
break;
case 2:
this.state = 118;
break;
case 3:
this.state = 136;
break;
}
if (true) break;

case 82:
this.state = 83;
if (true) break;

case 83:
this.state = 98;
step64 = 1;
limit64 = (int) (mostCurrent._clv_01._getsize()-1);
_i = (int) (0) ;
this.state = 175;
if (true) break;

case 175:
this.state = 98;
if ((step64 > 0 && _i <= limit64) || (step64 < 0 && _i >= limit64)) this.state = 85;
if (true) break;

case 176:
this.state = 175;
_i = ((int)(0 + _i + step64)) ;
if (true) break;

case 85:
this.state = 86;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_01._getpanel(_i).getObject()));
if (true) break;

case 86:
this.state = 97;
_v = new ConcreteViewWrapper();
group66 = _p.GetAllViewsRecursive();
index66 = 0;
groupLen66 = group66.getSize();
this.state = 177;
if (true) break;

case 177:
this.state = 97;
if (index66 < groupLen66) {
this.state = 88;
_v.setObject((View)(group66.Get(index66)));
}if (true) break;

case 178:
this.state = 177;
index66++;
if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 96;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 91;
}if (true) break;

case 91:
this.state = 92;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 92:
this.state = 95;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
// A matching icon is set back to off and the run suspends in the same way, resuming at state 179.
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 179;
return;
case 179:
this.state = 95;
if (true) break;

case 95:
this.state = 96;
if (true) break;

case 96:
this.state = 178;
if (true) break;

case 97:
this.state = 176;
if (true) break;

case 98:
this.state = 153;
if (true) break;

case 100:
this.state = 101;
if (true) break;

case 101:
this.state = 116;
step78 = 1;
limit78 = (int) (mostCurrent._clv_02._getsize()-1);
_i = (int) (0) ;
this.state = 180;
if (true) break;

case 180:
this.state = 116;
if ((step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78)) this.state = 103;
if (true) break;

case 181:
this.state = 180;
_i = ((int)(0 + _i + step78)) ;
if (true) break;

case 103:
this.state = 104;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_02._getpanel(_i).getObject()));
if (true) break;

case 104:
this.state = 115;
_v = new ConcreteViewWrapper();
group80 = _p.GetAllViewsRecursive();
index80 = 0;
groupLen80 = group80.getSize();
this.state = 182;
if (true) break;

case 182:
this.state = 115;
if (index80 < groupLen80) {
this.state = 106;
_v.setObject((View)(group80.Get(index80)));
}if (true) break;

case 183:
this.state = 182;
index80++;
if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 114;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 109;
}if (true) break;

case 109:
this.state = 110;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 110:
this.state = 113;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 112;
}if (true) break;

case 112:
this.state = 113;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 184;
return;
case 184:
this.state = 113;
if (true) break;

case 113:
this.state = 114;
if (true) break;

case 114:
this.state = 183;
if (true) break;

case 115:
this.state = 181;
if (true) break;

case 116:
this.state = 153;
if (true) break;

case 118:
this.state = 119;
if (true) break;

case 119:
this.state = 134;
step92 = 1;
limit92 = (int) (mostCurrent._clv_03._getsize()-1);
_i = (int) (0) ;
this.state = 185;
if (true) break;

case 185:
this.state = 134;
if ((step92 > 0 && _i <= limit92) || (step92 < 0 && _i >= limit92)) this.state = 121;
if (true) break;

case 186:
this.state = 185;
_i = ((int)(0 + _i + step92)) ;
if (true) break;

case 121:
this.state = 122;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_03._getpanel(_i).getObject()));
if (true) break;

case 122:
this.state = 133;
_v = new ConcreteViewWrapper();
group94 = _p.GetAllViewsRecursive();
index94 = 0;
groupLen94 = group94.getSize();
this.state = 187;
if (true) break;

case 187:
this.state = 133;
if (index94 < groupLen94) {
this.state = 124;
_v.setObject((View)(group94.Get(index94)));
}if (true) break;

case 188:
this.state = 187;
index94++;
if (true) break;

case 124:
this.state = 125;
if (true) break;

case 125:
this.state = 132;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 127;
}if (true) break;

case 127:
this.state = 128;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 128:
this.state = 131;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 130;
}if (true) break;

case 130:
this.state = 131;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 189;
return;
case 189:
this.state = 131;
if (true) break;

case 131:
this.state = 132;
if (true) break;

case 132:
this.state = 188;
if (true) break;

case 133:
this.state = 186;
if (true) break;

case 134:
this.state = 153;
if (true) break;

case 136:
this.state = 137;
if (true) break;

case 137:
this.state = 152;
step106 = 1;
limit106 = (int) (mostCurrent._clv_04._getsize()-1);
_i = (int) (0) ;
this.state = 190;
if (true) break;

case 190:
this.state = 152;
if ((step106 > 0 && _i <= limit106) || (step106 < 0 && _i >= limit106)) this.state = 139;
if (true) break;

case 191:
this.state = 190;
_i = ((int)(0 + _i + step106)) ;
if (true) break;

case 139:
this.state = 140;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_04._getpanel(_i).getObject()));
if (true) break;

case 140:
this.state = 151;
_v = new ConcreteViewWrapper();
group108 = _p.GetAllViewsRecursive();
index108 = 0;
groupLen108 = group108.getSize();
this.state = 192;
if (true) break;

case 192:
this.state = 151;
if (index108 < groupLen108) {
this.state = 142;
_v.setObject((View)(group108.Get(index108)));
}if (true) break;

case 193:
this.state = 192;
index108++;
if (true) break;

case 142:
this.state = 143;
if (true) break;

case 143:
this.state = 150;
if (_v.getObjectOrNull() instanceof ImageView) { 
this.state = 145;
}if (true) break;

case 145:
this.state = 146;
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_v.getObject()));
if (true) break;

case 146:
this.state = 149;
if (_iv.getTag().equals((Object)(_prefix+"#"+_number))) { 
this.state = 148;
}if (true) break;

case 148:
this.state = 149;
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
_iv.setGravity(Gravity.FILL);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 194;
return;
case 194:
this.state = 149;
if (true) break;

case 149:
this.state = 150;
if (true) break;

case 150:
this.state = 193;
if (true) break;

case 151:
this.state = 191;
if (true) break;

case 152:
this.state = 153;
if (true) break;

case 153:
this.state = 154;
if (true) break;

case 154:
// State -1 makes any further resume call return at once.
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * True when the selected profile has at least one row for this prefix and page; it opens and
 * closes its own cursor, so it can be called inside another query's loop.
 */
public static boolean  _check_prefix(String _prefix,String _page_no) throws Exception{
SQL.CursorWrapper _cursor_control = null;
boolean _found = false;
_cursor_control = new SQL.CursorWrapper();
_cursor_control.setObject(starter._sql.ExecQuery2("SELECT id FROM tbl_control_setting WHERE profile_name=? AND control_prefix=? AND page_no=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile,_prefix,_page_no}));
_found = _cursor_control.getRowCount()>0;
_cursor_control.Close();
return _found;
}
/**
 * Runs before _activity_create on every create and resets the per-instance views and the static
 * titles, prefix list, connection flag and message counter; the socket and serializer are left to
 * _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._vp = new AHViewPager();
mostCurrent._pagecontainer = new AHPageContainer();
mostCurrent._tablayout = new TabLayoutWrapper();
mostCurrent._lbl_country_name = new LabelWrapper();
// Plain titles; _activity_create overwrites them with localized ones before any page is built.
_pagetitles = new String[]{"PAGE 1","PAGE 2","PAGE 3","PAGE 4"};
mostCurrent._clv_01 = new customlistview();
mostCurrent._clv_02 = new customlistview();
mostCurrent._clv_03 = new customlistview();
mostCurrent._clv_04 = new customlistview();
// Order matters: _change_icon_color's switch cases 0 to 6 follow this list, and only these seven
// strings are acted on.
_page_data = new String[]{"CL","ICL","DL","IDL","UL","IUL","BKL"};
mostCurrent._label1 = new LabelWrapper();
mostCurrent._astream = new AsyncStreams();
_socketconnected = false;
// Starting at zero keeps the first message after a connect from being parsed as data.
_count_astream = (int) (0);
return "";
}
/**
 * Does the same as the Back key in _activity_keypress: closes the socket, queues load_data in the
 * main-menu form with the six current selections, and finishes this activity.
 */
public static String  _lbl_back_click() throws Exception{
if (_socket.IsInitialized()) { 
_socket.Close();
 };
Common.CallSubDelayed2(processBA,frm_control_monitor_main_menu.getObject(),"load_data",new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project,starter._selected_monitor_device,starter._selected_monitor_control_profile,starter._selected_monitor_device_desc});
mostCurrent._activity.Finish();
return "";
}
/**
 * Closes the socket, queues jump_back_home in main instead of returning to the menu, and finishes
 * this activity.
 */
public static String  _lbl_home_click() throws Exception{
if (_socket.IsInitialized()) { 
_socket.Close();
 };
Common.CallSubDelayed(processBA,main.getObject(),"jump_back_home");
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows a wait dialog, calls the starter's subcribe_device_id with the selected device, shows
 * fields 2, 4 and 5 of data as project, description and profile, then adds one list row per
 * profile row; data needs at least six entries.
 */
public static void  _load_data(String[] _data) throws Exception{
ResumableSub_load_data rsub = new ResumableSub_load_data(null,_data);
rsub.resume(processBA, null);
}
/**
 * Rows are added one per message-loop turn; _load_data returns after the first row is added, and
 * the cursor stays open until the last row is done.
 */
public static class ResumableSub_load_data extends BA.ResumableSub {
public ResumableSub_load_data(frm_control_view parent,String[] _data) {
this.parent = parent;
this._data = _data;
}
frm_control_view parent;
String[] _data;
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
String _control_prefix = "";
String _control_number = "";
String _control_description = "";
String _page_no = "";
int step6;
int limit6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please Wait")));
Common.CallSubNew2(processBA,starter.getObject(),"subcribe_device_id",starter._selected_monitor_device);
// The header text is built from localized captions and the passed-in data, not from starter's
// selections.
mostCurrent._lbl_country_name.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Project")+" : "+_data[(int) (2)]+"\n"+starter._localizatorhelper._localize("Description")+" : "+_data[(int) (4)]+"\n"+starter._localizatorhelper._localize("Profile")+" : "+_data[(int) (5)]));
_cursor1 = new SQL.CursorWrapper();
// One query returns the rows for every page, ordered by description; _add_control routes each row
// to its list by page_no.
_cursor1.setObject(starter._sql.ExecQuery2("SELECT * FROM tbl_control_setting WHERE profile_name=? order by control_description ASC",new String[]{starter._selected_monitor_control_profile}));
if (true) break;

case 1:
this.state = 4;
step6 = 1;
// With no rows the limit is -1, so the loop test fails and the run goes straight to closing the
// cursor.
limit6 = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
this.state = 5;
if (true) break;

case 5:
this.state = 4;
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) this.state = 3;
if (true) break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step6)) ;
if (true) break;

case 3:
this.state = 6;
// The cursor is moved to row _i on each resume, since other code may have run between rows.
_cursor1.setPosition(_i);
_control_prefix = "";
_control_number = "";
_control_description = "";
_page_no = "";
_control_prefix = _cursor1.GetString("control_prefix");
_control_number = _cursor1.GetString("control_number");
_control_description = _cursor1.GetString("control_description");
_page_no = _cursor1.GetString("page_no");
Common.LogImpl("74718606",_control_prefix+" "+_control_number+" "+_control_description+" "+_page_no,0);
// Each row lands in its page's list, numbered by that list's current size.
_add_control(_control_prefix,_control_number,_control_description,_page_no);
// Suspends after each row so other queued events, such as incoming socket data, can run between
// rows; resume re-enters at state 7.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = 6;
if (true) break;

case 4:
this.state = -1;
// The cursor is closed only after the last row, or at once when there were none.
_cursor1.Close();
if (true) break;

            }
        }
    }
}
/**
 * Creates the static socket and serializer; _activity_create uses _socket and _serializer without
 * creating them, so this must have run first.
 */
public static String  _process_globals() throws Exception{
_socket = new SocketWrapper();
_serializer = new b4rserializator();
return "";
}
/**
 * Flattens a _ctype into a two-element array, status then data, the form handed to the serializer
 * in _request_data.
 */
public static Object[] packCtype(main._ctype _ct) throws Exception{
return new Object[]{(Object)(_ct.status),(Object)(_ct.data)};
}
/**
 * Starts the delayed request; it returns as soon as the 2 second wait begins.
 */
public static void  _request_data() throws Exception{
ResumableSub_request_data rsub = new ResumableSub_request_data(null);
rsub.resume(processBA, null);
}
/**
 * Waits 2000 ms without blocking the UI thread, then serializes a _ctype with status 3 and empty
 * data and writes it to the stream.
 */
public static class ResumableSub_request_data extends BA.ResumableSub {
public ResumableSub_request_data(frm_control_view parent) {
this.parent = parent;
}
frm_control_view parent;
main._ctype _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The wait suspends this run; resume continues at state 1 once it ends.
Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 1;
return;
case 1:
this.state = -1;
_c = new main._ctype();
_c.Initialize();
_c.status = (int) (3);
_c.data = "";
// Writes through the stream of whichever instance is current after the wait, so an instance must
// be current at that time.
mostCurrent._astream.Write(_serializer._convertobjecttobytes(frm_control_view.packCtype(_c)));
if (true) break;

            }
        }
    }
}
/**
 * On success it marks the socket connected, restarts the message count and starts the stream over
 * the socket's streams in prefix mode with the astream event prefix, which routes incoming
 * messages to _astream_newdata. On failure only the flag is cleared and no retry is made.
 */
public static String  _sock_connected(boolean _connected) throws Exception{
if (_connected) { 
_socketconnected = true;
// Resetting the count here means a reconnect again skips one message and sends the request on the
// second.
_count_astream = (int) (0);
mostCurrent._astream.InitializePrefix(processBA,_socket.getInputStream(),false,_socket.getOutputStream(),"astream");
 }else {
_socketconnected = false;
 };
return "";
}
/**
 * Connects only while not marked connected, with a 10000 ms timeout. The host and port come from
 * the system properties ldm.controller.host and ldm.controller.port; Integer.getInteger returns
 * the default port when the property is absent or not a valid integer.
 */
public static String  _socket_connect() throws Exception{
if (!_socketconnected) { 
_socket.Connect(processBA,System.getProperty("ldm.controller.host","192.168.4.1"),Integer.getInteger("ldm.controller.port",51042),(int) (10000));
 };
return "";
}
/**
 * Only logs the new position; icons on a newly shown page change with the next data_status
 * message, because _change_icon_color reads the current page when that message arrives.
 */
public static String  _vp_pagechanged(int _position) throws Exception{
Common.LogImpl("74521985",BA.NumberToString(_position),0);
return "";
}
}
