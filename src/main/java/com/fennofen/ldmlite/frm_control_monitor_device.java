/*
 * Shows the devices of the selected country, state and project as a list, each row with an on or
 * off icon, and passes the tapped device to the connection screen. onCreate builds the
 * process-wide BA once. A 5 ms poll then waits until the layout has a size, and afterFirstLayout
 * runs the globals, activity_create and activity_resume in that order. activity_create loads the
 * layout. Each resume rewrites the heading from the starter selection and rebuilds the rows
 * through load_data. The static subs reach the screen only through mostCurrent, which is set in
 * onCreate and onResume and cleared in onPause.
 */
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items and drive the lifecycle. Process
 * state lives in the static processBA, and per-screen state lives in activityBA and _activity.
 */
public class frm_control_monitor_device extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance the static subs act on; null from onPause until the next onCreate or onResume.
	 */
	public static frm_control_monitor_device mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so later polls for the same creation stop
	 * at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by every instance in the process; only assigned while null, so the first onCreate
	 * creates it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that was paused without finishing; the next onCreate finishes it so only one copy
     * stays open.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds the process BA and records the display density
		// for layout scaling. Later instances only close a stale paused copy.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_control_monitor_device");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frm_control_monitor_device).");
				p.finish();
			}
		}
        // Events stay marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so nothing reaches an old activity BA before afterFirstLayout registers the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance so the poll below does its work again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here only when startFromActivity returns true, and its first check
        // comes 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5L);
	}
	/**
	 * Rechecks every 5 ms until the layout reports a non-zero width, then fixes the layout params
	 * to the measured size and runs afterFirstLayout once. It stops when mostCurrent is null, so a
	 * screen paused before layout is never created.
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
	private void afterFirstLayout() {
        // A newer instance may have become current since the poll was posted; only the current one
        // builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_control_monitor_device");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter restarts at 0 before the layout creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised on the first creation and CREATE with the runtime objects,
        // ahead of the usual events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.frm_control_monitor_device", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then globals, then activity_create: _globals creates _clv_main and
        // _lbl_country_name, which activity_create and activity_resume use.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frm_control_monitor_device) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so only the first creation in the process sees true.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume below is skipped for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_control_monitor_device) Resume **");
        // The first resume is raised here because onResume only posts a ResumeMessage once
        // activityBA exists.
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt by reflection so that items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items registered by the runtime; onCreateOptionsMenu turns each one into a menu
	 * entry.
	 */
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has already built the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added leaves the menu unshown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises it plus _click, e.g. an
			// item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event instead of a menu item event.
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
        // Always returns true, so the menu stays shown after the hook runs.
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
       // Raised only when the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name of one menu item; the item title is passed as the event
	 * sender.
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
    public static Class<?> getObject() {
		return frm_control_monitor_device.class;
	}

public Common __c = null;
/**
 * List of device rows; the value of each row is its device id.
 */
public customlistview _clv_main = null;
/**
 * Heading that shows the selected country, state and project on three lines.
 */
public LabelWrapper _lbl_country_name = null;

/**
 * Loads the layout and localizes its views; the rows are filled on resume, not here.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_control_monitor_device",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
/**
 * Nothing is kept on pause; the rows are rebuilt from tbl_device on the next resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The rows and their icons are read again on every resume.
 */
public static String  _activity_resume() throws Exception{
// Gives, for example, Country : A, State : B, Project : C on separate lines, with each caption
// passed through the localizer.
mostCurrent._lbl_country_name.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Country")+" : "+starter._selected_monitor_country+"\n"+starter._localizatorhelper._localize("State")+" : "+starter._selected_monitor_state+"\n"+starter._localizatorhelper._localize("Project")+" : "+starter._selected_monitor_project));
_load_data();
return "";
}
/**
 * Called by starter (only while this screen runs): "OFF" turns the icon of that device off, any
 * other status turns it on. Each icon's tag is its device id.
 */
public static String  _change_device_icon(String _device_id,String _status) throws Exception{
int _i = 0;
PanelWrapper _p = null;
ConcreteViewWrapper _v = null;
ImageViewWrapper _iv = null;
_v = new ConcreteViewWrapper();
_iv = new ImageViewWrapper();
{
final int step4 = 1;
// For an empty list the limit is -1 and no row is visited.
final int limit4 = (int) (mostCurrent._clv_main._getsize()-1);
_i = (int) (0) ;
// Every row is scanned, so each image view tagged with the id changes, not only the first.
for (;_i <= limit4 ;_i = _i + step4 ) {
_p = new PanelWrapper();
_p.setObject((ViewGroup)(mostCurrent._clv_main._getpanel(_i).getObject()));
{
// The recursive walk reaches the icon nested in the row panel. _v and _iv are rebound to each view
// in turn.
final BA.IterableList group8 = _p.GetAllViewsRecursive();
final int groupLen8 = group8.getSize();
for (int index8 = 0;index8 < groupLen8 ;index8++ ){
_v.setObject((View)(group8.Get(index8)));
if (_v.getObjectOrNull() instanceof ImageView) { 
_iv.setObject((ImageView)(_v.getObject()));
if (_iv.getTag().equals((Object)(_device_id))) { 
// The test is exact and case-sensitive, so "off" or "Off" switches the icon on.
if ((_status).equals("OFF")) { 
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
 }else {
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"on.png").getObject());
 };
 };
 };
 }
};
 }
};
return "";
}
/**
 * Selects the tapped device (its description and control profile from tbl_device) and opens the
 * connection choice with the selection in the order frm_error_log sends it.
 */
public static String  _clv_main_itemclick(int _index,Object _value) throws Exception{
SQL.CursorWrapper _cur = null;
// The row value is the device id that load_data passed to _add.
starter._selected_monitor_device = BA.ObjectToString(_value);
_cur = new SQL.CursorWrapper();
_cur.setObject(starter._sql.ExecQuery2("SELECT description,control_profile FROM tbl_device WHERE device_id=?",new String[]{starter._selected_monitor_device}));
// Only the first matching row is read.
_cur.setPosition((int) (0));
starter._selected_monitor_device_desc = _cur.GetString("description");
starter._selected_monitor_control_profile = _cur.GetString("control_profile");
_cur.Close();
// The array holds, in this order: country, state, project, device id, description and control
// profile.
Common.CallSubDelayed2(processBA,(Object)(frm_control_monitor_select_connection.getObject()),"load_data",(Object)(new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project,starter._selected_monitor_device,starter._selected_monitor_device_desc,starter._selected_monitor_control_profile}));
return "";
}
public static String  _globals() throws Exception{
// Runs before activity_create for each new instance, so the static subs never see the previous
// screen's wrappers.
mostCurrent._clv_main = new customlistview();
mostCurrent._lbl_country_name = new LabelWrapper();
return "";
}
public static String  _lbl_add_click() throws Exception{
// Opens the add-device screen; on return, activity_resume reloads the list.
Common.StartActivity(processBA,(Object)(frm_control_monitor_add_device.getObject()));
return "";
}
public static String  _lbl_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lbl_home_click() throws Exception{
// The call to main's jump_back_home is queued before this screen finishes.
Common.CallSubDelayed(processBA,(Object)(main.getObject()),"jump_back_home");
mostCurrent._activity.Finish();
return "";
}
/**
 * One row per device of the selected project: description and id, with on.png or off.png as
 * mdl_function reports the device. Each row's value and icon tag is the device id. Each device's
 * topic is subscribed so its im_online reaches change_device_icon; main unsubscribes them all.
 */
public static String  _load_data() throws Exception{
SQL.CursorWrapper _cur = null;
int _i = 0;
String _device_id = "";
LabelWrapper _lbl = null;
ImageViewWrapper _icon = null;
PanelWrapper _pnl = null;
// The list is cleared first, so repeated resumes do not duplicate rows.
mostCurrent._clv_main._clear();
_cur = new SQL.CursorWrapper();
_cur.setObject(starter._sql.ExecQuery2("SELECT device_id,description FROM tbl_device WHERE country_name=? AND state_name=? AND project_name=? ORDER BY description ASC",new String[]{starter._selected_monitor_country,starter._selected_monitor_state,starter._selected_monitor_project}));
{
final int step7 = 1;
// With zero rows the limit is -1 and the list stays empty.
final int limit7 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_cur.setPosition(_i);
_device_id = _cur.GetString("device_id");
// Runs again on every resume, because load_data is called from activity_resume.
starter._subcribe_device_id(_device_id);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Colors.Black);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (18));
// Two lines, e.g. the first row shows "1) " with the description, then the device id below it.
_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+") "+_cur.GetString("description")+"\n"+_device_id));
_icon = new ImageViewWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
// The initial icon comes from the stored status; change_device_icon later switches it by tag.
if (mdl_function._check_device_online_status(processBA,_device_id)) { 
_icon.setBitmap(Common.LoadBitmap(File.getDirAssets(),"on.png").getObject());
 }else {
_icon.setBitmap(Common.LoadBitmap(File.getDirAssets(),"off.png").getObject());
 };
_icon.setGravity(Gravity.FILL);
_icon.setTag((Object)(_device_id));
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.White);
// The label spans from 3% to 83% of the width and is 60 dip tall.
_pnl.AddView((View)(_lbl.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
// The 30 dip icon starts at 86% of the width and 15 dip down, which centers it in the 60 dip row
// (15 + 30 + 15).
_pnl.AddView((View)(_icon.getObject()),Common.PerXToCurrent((float) (86),mostCurrent.activityBA),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
// The row height matches the panel, and the third argument is the value itemclick receives.
mostCurrent._clv_main._add(_pnl,Common.DipToCurrent((int) (60)),_device_id);
 }
};
_cur.Close();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Raises activity_resume for a later resume, but only if the instance it was made for is still
 * current when it runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        frm_control_monitor_device mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_control_monitor_device) Resume **");
        if (mc == mostCurrent)
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
    /**
     * Looked up on the first key event of each instance and then reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is consumed at once and activity_keypress runs from the
			// handler. A false result then finishes the screen.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
			// Other keys raise the event directly, and the key is consumed unless the sub returns
			// false.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, the same as true.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Key-up is consumed unless the activity_keyup sub returns false.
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
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped before afterFirstLayout has built _activity, or for an instance that is no
        // longer current.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        // UserClosed is isFinishing: true after Back or Finish, false when another screen only
        // covers this one.
        BA.LogInfo("** Activity (frm_control_monitor_device) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending polls and resume messages ignore this instance.
        mostCurrent = null;
        // A screen paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
   @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish a destroyed screen.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout activityBA is null and afterFirstLayout raises resume itself.
        // Later resumes are posted, so they run after this call returns.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, true when the grant result is 0
     * (PackageManager.PERMISSION_GRANTED).
     */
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
 * Finds main by the package name and runs its initializeProcessGlobals by reflection; any failure
 * is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
}
