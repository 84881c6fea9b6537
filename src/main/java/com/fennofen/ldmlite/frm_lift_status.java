/*
 * Shows live lift status for the device selected in starter. activity_create loads and localizes
 * the frm_lift_status layout, writes a three-line header with the project, description and
 * profile, and asks starter to subscribe to the selected device id. _load_lift_data takes one
 * status message as a String array, ignores messages for other devices, and paints the floor
 * number and five lamp labels. Android callbacks are routed into processBA and a per-instance
 * activityBA, and once the content layout is measured, afterFirstLayout raises globals,
 * activity_create and activity_resume in order. Static mostCurrent holds the live instance that
 * the static handlers read, and pause clears it.
 */
package com.fennofen.ldmlite;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frm_lift_status extends AppCompatActivity implements B4AActivity{
	/**
	 * Live instance, or null while paused; _activity_create, _load_lift_data and the click
	 * handlers all reach the labels through it.
	 */
	public static frm_lift_status mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create has been raised; it is then cleared for
	 * all later instances.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by every instance in the process, this BA is created once on the first onCreate, and
	 * all events and hooks go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it unless
     * it is the new instance.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_lift_status");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frm_lift_status).");
				p.finish();
			}
		}
        // Events count as paused until afterFirstLayout resumes them; the shared activityBA is
        // cleared because any previous one belongs to an older instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5L);
	}
	/**
	 * Waits for a nonzero layout width by reposting itself every 5 ms, then pins the layout params
	 * to the measured size and calls afterFirstLayout. The static flag makes sure this happens
	 * once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Exits when this instance is no longer current; otherwise it creates activityBA on the
	 * measured layout and raises the startup events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_lift_status");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.frm_lift_status", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create: _globals creates the label wrappers that
        // _activity_create and _load_lift_data use.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frm_lift_status) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if activity_create left this instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_lift_status) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so that items added in activity_create show
        // up; errors are printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true when a hook built the menu, and returns false when no items were collected,
        // so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM: an addToBar item is shown in the
				        // action bar if space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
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
    public static Class<?> getObject() {
		return frm_lift_status.class;
	}
    private Boolean onKeySubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup of activity_keypress is done once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is taken immediately and dispatched through the handler;
			// other keys reach Android only when the sub returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
		}}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// If activity_keypress returns null or true, the key is consumed. If it returns false,
			// Back closes the screen and any other key falls through.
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
    @Override
	public void onPause() {
		super.onPause();
        // Nothing to pause for an instance that never finished setup or that has already been
        // replaced as current.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frm_lift_status) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes posted runnables skip this instance; onResume restores it.
        mostCurrent = null;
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
        // On the first resume activityBA is null, so only later resumes post a ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            // The event fires only if the posting instance is still current when the message runs.
            frm_lift_status mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frm_lift_status) Resume **");
            if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Sends one activity_permissionresult for each permission, with granted meaning a result of 0
     * (PERMISSION_GRANTED); requestCode is not used.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
/**
 * Runs main.initializeProcessGlobals by reflection, and any failure escapes as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public Common __c = null;
/**
 * Each of these label fields gets a fresh wrapper from _globals before activity_create runs;
 * _load_lift_data recolors the five lamp labels and sets the floor text.
 */
public LabelWrapper _lbl_country_name = null;
public LabelWrapper _lbl_floor_number = null;
public LabelWrapper _lbl_up = null;
public LabelWrapper _lbl_down = null;
public LabelWrapper _lbl_ovl = null;
public LabelWrapper _lbl_fire = null;
public LabelWrapper _lbl_mtn = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_lift_status",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup) mostCurrent._activity.getObject()));
// For project P1, description D and profile S, the label shows Project : P1, Description : D and
// Profile : S on three lines, with each caption passed through the localizator.
mostCurrent._lbl_country_name.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Project")+" : "+starter._selected_monitor_project+"\n"+starter._localizatorhelper._localize("Description")+" : "+starter._selected_monitor_device_desc+"\n"+starter._localizatorhelper._localize("Profile")+" : "+starter._selected_monitor_control_profile));
// The starter sub is called by name, so subcribe_device_id must match the starter's sub name
// exactly; it receives the selected device id.
Common.CallSubNew2(processBA,starter.getObject(),"subcribe_device_id",(Object)(starter._selected_monitor_device));
return "";
}
/**
 * Runs from initializeGlobals before activity_create, so every label field is a non-null wrapper
 * when later code uses it.
 */
public static String  _globals() throws Exception{
mostCurrent._lbl_country_name = new LabelWrapper();
mostCurrent._lbl_floor_number = new LabelWrapper();
mostCurrent._lbl_up = new LabelWrapper();
mostCurrent._lbl_down = new LabelWrapper();
mostCurrent._lbl_ovl = new LabelWrapper();
mostCurrent._lbl_fire = new LabelWrapper();
mostCurrent._lbl_mtn = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _lbl_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lbl_home_click() throws Exception{
// Queues main's jump_back_home with CallSubDelayed, then closes this screen.
Common.CallSubDelayed(processBA,main.getObject(),"jump_back_home");
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows a data_status message of the selected device (18 fields): field 16 is the floor number
 * (lbl_floor_number); field 17 holds one flag character per lamp, "1" = on: 1 up (lbl_up), 2 down
 * (lbl_down), 3 overload (lbl_ovl), 4 fire (lbl_fire), 5 maintenance (lbl_mtn). A lamp that is on
 * is red, one that is off white.
 */
public static String  _load_lift_data(String[] _data) throws Exception{
// The array order matches the flag positions in field 17, from index 0 (up) to index 4
// (maintenance).
LabelWrapper[] _lamps = new LabelWrapper[]{mostCurrent._lbl_up,mostCurrent._lbl_down,mostCurrent._lbl_ovl,mostCurrent._lbl_fire,mostCurrent._lbl_mtn};
// A message whose field 1 differs from starter's selected device leaves the screen unchanged. The
// array needs at least 18 entries, or indexing throws.
if ((_data[1]).equals(starter._selected_monitor_device) == false) { 
return "";};
mostCurrent._lbl_floor_number.setText(BA.ObjectToCharSequence(_data[16]));
for (int _i = 0; _i < _lamps.length; _i++) {
// A flag string shorter than five characters leaves the remaining lamps white. For example, 10
// makes up red and the other four white, while 01001 makes down and maintenance red.
if (_data[17].length() > _i && _data[17].charAt(_i) == '1') { 
_lamps[_i].setColor(Colors.Red);
 }else {
_lamps[_i].setColor(Colors.White);
 };
}
return "";
}
}
