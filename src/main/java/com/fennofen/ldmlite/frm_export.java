/*
 * Shows the stored control profiles as a checkable list and exports the ticked ones into a zipped
 * SQLite file on external storage. The Activity lifecycle methods build one process-wide BA and a
 * per-instance activityBA, then forward lifecycle, menu and key events by name to the static
 * underscore methods, which work on the fields of the static mostCurrent instance. _load_data
 * fills the list, checkbox change events keep _export_list in step with the ticks, and the folder
 * picker sets _export_path. _startexport runs a resumable state machine that asks for
 * confirmation, builds a temporary database through the four _export_ helpers, zips it and deletes
 * the temporary file.
 */
package com.fennofen.ldmlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.FloatlabelEditTextWrapper;
import de.amberhome.objects.SnackbarWrapper;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frm_export extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance whose fields the static event methods use. It is set in onCreate and onResume and
	 * cleared in onPause, so code running while the activity is paused sees null here.
	 */
	public static frm_export mostCurrent;
	/**
	 * Static flag that stops WaitForLayout once the first real layout pass has been handled; every
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run; it is passed to that
	 * handler as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and shared by every later instance; it
	 * carries events, hooks and the paused state.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so that a newer instance created later
     * can finish this older one.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its sub lookup and records the
		// display density. Later creations instead finish any older instance still held in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_export");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frm_export).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises resume, so events arriving before the views
        // exist are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to any earlier activityBA, so nothing reaches old views until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper, and polling is scheduled here only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5L);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes its measured size and
	 * runs afterFirstLayout once. It stops when the work is already done or when no instance is
	 * current, and that also ends the polling.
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
			// Copies the measured pixel size into the layout params, so later layout passes keep
			// these dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It builds an activityBA bound to this layout,
	 * runs the process globals and then the activity globals, and raises activity_create followed
	 * by activity_resume. The mostCurrent check is repeated after create: if another instance
	 * became current, or onPause cleared it meanwhile, resume is skipped.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennofen.ldmlite", "com.fennofen.ldmlite.frm_export");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared ViewWrapper id counter before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennofen.ldmlite.frm_export", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters. _globals creates the wrappers, such as _storage and _export_list, that
        // _activity_create uses right away, so raising create first would hit null fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frm_export) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_export) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection, so onCreateOptionsMenu runs again and
        // shows items added during create.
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
            // Enables the action bar home button through reflection, and only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, and the collected items
        // are not added.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry's listener raises the lowercased event name plus _click, passing the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button raises activity_actionbarhomeclick and is reported as handled; every
        // other item goes to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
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
		return frm_export.class;
	}

    public Common __c = null;
public externalstorage _storage = null;
public LabelWrapper _lbl_export_path = null;
public customlistview _clv_main = null;
/**
 * Static folder choice for the export. Empty means nothing was picked, "root" means the external
 * storage root, and any other value is a subfolder below that root.
 */
public static String _export_path = "";
/**
 * Profile names in the order they were ticked, one entry per ticked checkbox.
 */
public List _export_list = null;
public FloatlabelEditTextWrapper _edt_file_name = null;
public ArchiverForB4A _archiver = null;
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
 * Process-wide database handle. It is opened only during an export, on the new .db file, and
 * closed before zipping.
 */
public static SQL _temp_sql = null;
/**
 * Binds storage events to the Storage prefix, loads and localizes the layout, starts with an empty
 * selection and fills the profile list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._storage._initialize(processBA,getObject(),"Storage");
mostCurrent._activity.LoadLayout("frm_export",mostCurrent.activityBA);
starter._localizatorhelper._localizeviews((PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._export_list.Initialize();
// The default label ends in primary:ldmlite. While _export_path is still empty, the export later
// splits this text on primary: and uses ldmlite as the folder.
mostCurrent._lbl_export_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Export Location")+" : primary:ldmlite"));
_load_data();
return "";
}
/**
 * The back key asks frm_import_export to run load_data once this event finishes, then closes the
 * screen. Returning true tells runDirectly that the key was consumed, so it does not call finish
 * itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumed = false;
_consumed = Common.False;
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
_consumed = Common.True;
Common.CallSubDelayed(processBA,(Object)(mostCurrent._frm_import_export.getObject()),"load_data");
mostCurrent._activity.Finish();
 };
return _consumed;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._label1.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Export")));
return "";
}
/**
 * The sender is the checkbox whose state changed, and its tag holds the profile name set in
 * _load_data. Checking appends the name. Unchecking removes the first matching entry, and a name
 * not in the list (index -1) is ignored.
 */
public static String  _ckb_checkedchange(boolean _checked) throws Exception{
ACCheckBoxWrapper _ckb = null;
int _i = 0;
_ckb = new ACCheckBoxWrapper();
_ckb.setObject((CheckBox)(Common.Sender(mostCurrent.activityBA)));
if (_checked==Common.True) { 
mostCurrent._export_list.Add(_ckb.getTag());
 }else {
_i = mostCurrent._export_list.IndexOf(_ckb.getTag());
if (_i!=-1) { 
mostCurrent._export_list.RemoveAt(_i);};
 };
return "";
}
/**
 * A tap on a row flips every checkbox inside that panel. Each flip raises ckb_checkedchange, which
 * updates _export_list; this method never touches the list itself.
 */
public static String  _clv_pnl_click() throws Exception{
PanelWrapper _pnl = null;
ConcreteViewWrapper _view = null;
ACCheckBoxWrapper _chk = null;
int _i = 0;
_pnl = new PanelWrapper();
_pnl.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_view = new ConcreteViewWrapper();
{
final BA.IterableList _views = _pnl.GetAllViewsRecursive();
final int _count = _views.getSize();
for (_i = 0; _i < _count; _i++) {
_view.setObject((View)(_views.Get(_i)));
if (_view.getObjectOrNull() instanceof CheckBox) { 
_chk = new ACCheckBoxWrapper();
_chk.setObject((CheckBox)(_view.getObject()));
if (_chk.getChecked()==Common.True) { 
_chk.setChecked(Common.False);
 }else {
_chk.setChecked(Common.True);
 };
 };
 }
};
return "";
}
/**
 * Raised as the globals event before activity_create. It creates fresh wrappers and an empty list
 * and clears _export_path each time an instance is created.
 */
public static String  _globals() throws Exception{
mostCurrent._storage = new externalstorage();
mostCurrent._lbl_export_path = new LabelWrapper();
mostCurrent._clv_main = new customlistview();
_export_path = "";
mostCurrent._export_list = new List();
mostCurrent._edt_file_name = new FloatlabelEditTextWrapper();
mostCurrent._archiver = new ArchiverForB4A();
mostCurrent._label1 = new LabelWrapper();
return "";
}
/**
 * Does the same as the back key: the import/export screen reloads its data, then this screen
 * closes.
 */
public static String  _lbl_back_click() throws Exception{
Common.CallSubDelayed(processBA,(Object)(mostCurrent._frm_import_export.getObject()),"load_data");
mostCurrent._activity.Finish();
return "";
}
public static String  _lbl_export_click() throws Exception{
_startexport();
return "";
}
/**
 * Starts the folder pick as a resumable sub. parent is null, yet parent.mostCurrent works because
 * mostCurrent is a static field.
 */
public static void  _lbl_export_path_click() throws Exception{
ResumableSub_lbl_export_path_Click rsub = new ResumableSub_lbl_export_path_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lbl_export_path_Click extends BA.ResumableSub {
public ResumableSub_lbl_export_path_Click(frm_export parent) {
this.parent = parent;
}
frm_export parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Clears both values before the request, so an earlier pick is not reused.
parent.mostCurrent._export_path = "";
starter._pickedfolderuri = "";
parent.mostCurrent._storage._requestfolder(Common.False);
// Suspends the sub here. When storage raises storage_externalfolderavailable, a name formed from
// the Storage prefix, resume continues at state 1.
Common.WaitFor("storage_externalfolderavailable", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// Turns the picked folder into the export path and label text; the folder value itself comes from
// starter._pickedfolderuri.
_setexportpathfromuri(parent.mostCurrent._storage._lastfile);
break;

            }
        }
    }
}
public static void _msgbox_result(int _result) throws Exception{
}
public static void  _storage_externalfolderavailable() throws Exception{
}
// Derives the export folder from the picked folder URI and shows it in the path label.
public static String  _setexportpathfromuri(externalstorage._externalfile _folder) throws Exception{
String _uri = "";
String[] _parts = null;
String[] _treeparts = null;
// Only %3A and %2F are decoded, so other percent escapes stay in the folder name. Example: a URI
// ending /tree/primary%3AMyDir%2FSub becomes /tree/primary:MyDir/Sub, and the first split then
// gives MyDir/Sub.
_uri = Common.Regex.Replace("%3A",starter._pickedfolderuri,":");
_uri = Common.Regex.Replace("%2F",_uri,"/");
_parts = Common.Regex.Split("/tree/primary:",_uri);
if (_parts.length>1) { 
Common.LogImpl("719005445",_parts[1],0);
// The name downloads is replaced by Download before it is shown and stored as the export path.
if (_parts[1].equals("downloads")) { 
_parts[1] = "Download";
 };
mostCurrent._lbl_export_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Export Location")+" : primary:"+_parts[1]));
_export_path = _parts[1];
Common.LogImpl("719005451",_export_path,0);
 }else {
// Fallback for when the first split gives no second element, for example when nothing follows
// primary:. Splitting on /tree/ then gives primary:, which maps to root, so the export writes
// straight into the external root. Any other tree id is used as it stands.
_treeparts = Common.Regex.Split("/tree/",_uri);
if (_treeparts.length>1) { 
Common.LogImpl("719005455",_treeparts[1],0);
if (_treeparts[1].equals("downloads")) { 
_treeparts[1] = "Download";
 };
if (_treeparts[1].equals("primary:")) { 
mostCurrent._lbl_export_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Export Location")+" : primary:root"));
_export_path = "root";
Common.LogImpl("719005462",_export_path,0);
 }else {
mostCurrent._lbl_export_path.setText(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Export Location")+" : primary:"+_treeparts[1]));
_export_path = _treeparts[1];
Common.LogImpl("719005466",_export_path,0);
 };
 };
 };
return "";
}
/**
 * Clears the list, then adds one 50dip row per profile in name order. Each row has a label "1)
 * name" from 1% to 81% of the width and a checkbox at 85%, and both the panel and the checkbox
 * carry the name as their tag. An empty table gives limit -1, so no rows are added.
 */
public static String  _load_data() throws Exception{
SQL.CursorWrapper _curprofile = null;
int _i = 0;
String _profile = "";
LabelWrapper _lbl = null;
ACCheckBoxWrapper _chk = null;
PanelWrapper _pnl = null;
mostCurrent._clv_main._clear();
_curprofile = new SQL.CursorWrapper();
_curprofile.setObject((android.database.Cursor)(starter._sql.ExecQuery("SELECT profile_name FROM tbl_control_profile order by profile_name ASC")));
{
final int step6 = 1;
final int limit6 = (int) (_curprofile.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_curprofile.setPosition(_i);
_profile = _curprofile.GetString("profile_name");
Common.LogImpl("719464200",_profile,0);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Common.Colors.Black);
_lbl.setGravity(Common.Gravity.CENTER_VERTICAL);
_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+") "+_profile));
_chk = new ACCheckBoxWrapper();
_chk.Initialize(mostCurrent.activityBA,"ckb");
_chk.setTag((Object)(_profile));
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"clv_pnl");
_pnl.setTag((Object)(_profile));
_pnl.AddView((View)(_lbl.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_pnl.AddView((View)(_chk.getObject()),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
if (_i%2==0) { 
mostCurrent._clv_main._add(_pnl,Common.DipToCurrent((int) (50)),_profile);
 }else {
mostCurrent._clv_main._add(_pnl,Common.DipToCurrent((int) (50)),_profile);
 };
 }
};
_curprofile.Close();
return "";
}
/**
 * Creates the export database object once per process; it stays uninitialized until an export
 * opens a file.
 */
public static String  _process_globals() throws Exception{
_temp_sql = new SQL();
return "";
}
/**
 * Starts the export state machine; this call returns when it reaches the confirmation wait.
 */
public static void  _startexport() throws Exception{
ResumableSub_export rsub = new ResumableSub_export(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks, and the while loop dispatches it; a return suspends
 * the sub. The pairs 66/67, 68/69, 70/71 and 72/73 form loop tests and increments. Locals are
 * fields, so their values survive the wait for the message box result.
 */
public static class ResumableSub_export extends BA.ResumableSub {
public ResumableSub_export(frm_export parent) {
this.parent = parent;
}
frm_export parent;
int _result = 0;
String _filename = "";
String _path = "";
String[] _split = null;
int _i = 0;
String _profile = "";
List _list = null;
String _filexport = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 64;
// With nothing ticked, state 63 shows a hint and no dialog appears.
if (parent.mostCurrent._export_list.getSize()>0) { 
this.state = 3;
}else {
this.state = 63;
}
break;

case 3:
this.state = 4;
// The async message box is followed by a WaitFor on msgbox_result. State 65 receives the answer,
// stores it in _result and goes to state 4; any answer except POSITIVE ends the sub through states
// 61 and 64.
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._localizatorhelper._localize("Are you sure want to export these profile?")),BA.ObjectToCharSequence(starter._localizatorhelper._localize("Confirmation")),starter._localizatorhelper._localize("YES"),starter._localizatorhelper._localize("CANCEL"),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,Common.False);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 65;
return;

case 4:
this.state = 61;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Sets the process-wide DateTime format, so a blank name gives ldmlite_export_ followed by 14
// digits running from year to second. The format stays in effect after the export.
DateTime.setDateFormat("yyyyMMddHHmmss");
_filename = "";
break;

case 7:
this.state = 12;
if (parent.mostCurrent._edt_file_name.getText().equals("")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_filename = "ldmlite_export_"+DateTime.Date(DateTime.getNow());
break;

case 11:
this.state = 12;
_filename = "ldmlite_export_"+parent.mostCurrent._edt_file_name.getText();
break;

case 12:
this.state = 19;
// If no folder was picked, the folder comes from the label text. "Export Location :
// primary:ldmlite" splits into two parts, and ldmlite becomes _export_path. A label without
// primary: leaves it empty, and the subfolder branch then uses the root followed by a slash.
if (parent.mostCurrent._export_path.equals("")) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_path = parent.mostCurrent._lbl_export_path.getText();
_split = Common.Regex.Split("primary:",_path);
break;

case 15:
this.state = 18;
if (_split.length>1) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
parent.mostCurrent._export_path = _split[(int) (1)];
Common.LogImpl("719070994",parent.mostCurrent._export_path,0);
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 60;
// "root" writes into the external root (states 21–39). Any other value writes into that folder
// under the root (states 41–59), using the same steps.
if (parent.mostCurrent._export_path.equals("root")) { 
this.state = 21;
}else {
this.state = 41;
}
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 39;
// Only the .zip name is tested. If that file exists, the export stops with a message and nothing is
// created.
if (Common.File.Exists(Common.File.getDirRootExternal(),_filename+".zip")==Common.False) { 
this.state = 24;
}else {
this.state = 38;
}
break;

case 24:
this.state = 25;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
// Creates the .db file, since the create flag is true, with five empty tables. It stores
// starter._storedtag as the only row of tbl_database_detail.
_temp_sql.Initialize(Common.File.getDirRootExternal(),_filename+".db",Common.True);
_temp_sql.ExecNonQuery("CREATE TABLE tbl_database_detail (id INTEGER PRIMARY KEY, database_code TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_control_profile (id INTEGER PRIMARY KEY, profile_name TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_error_code_setting (id INTEGER PRIMARY KEY, profile_name TEXT,error_code TEXT,description TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_control_setting (id INTEGER PRIMARY KEY, profile_name TEXT,control_prefix TEXT,control_number TEXT,control_description TEXT,page_no TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_send_data (id INTEGER PRIMARY KEY, profile_name TEXT, prefix TEXT,control TEXT,description TEXT)");
_temp_sql.ExecNonQuery2("INSERT INTO tbl_database_detail VALUES (NULL,?)",Common.ArrayToList(new String[]{starter._storedtag}));
break;

case 25:
this.state = 28;
// Runs over _export_list from index 0 to size−1. For each name it copies the profile row, error
// codes, control settings and send data, in that order. The list is not empty, because state 1
// checked it.
step6 = 1;
limit6 = (int) (parent.mostCurrent._export_list.getSize()-1);
_i = (int) (0) ;
this.state = 66;
break;

case 27:
this.state = 67;
_profile = BA.ObjectToString(parent.mostCurrent._export_list.Get(_i));
_export_profile_name(_profile);
_export_error_code_setting(_profile);
_export_control_setting(_profile);
_export_send_data(_profile);
break;

case 28:
this.state = 29;
// The database is closed before zipping, so the archive gets the finished file.
_temp_sql.Close();
// Zips only the .db into the .zip in the same folder. The ZZ prefix routes progress events to
// _zz_zipprogression.
parent.mostCurrent._archiver.ZipFiles(processBA,Common.File.getDirRootExternal(),new String[]{_filename+".db"},Common.File.getDirRootExternal(),_filename+".zip","ZZ");
_list = new List();
// The folder listing is scanned from the last index down to 0. Any name containing the .db file
// name is deleted, which also catches SQLite's companion files, such as name.db-journal.
_list = Common.File.ListFiles(Common.File.getDirRootExternal());
_filexport = "";
break;

case 29:
this.state = 36;
step13 = -1;
limit13 = (int) (0);
_i = (int) (_list.getSize()-1) ;
this.state = 68;
break;

case 31:
this.state = 32;
_filexport = BA.ObjectToString(_list.Get(_i));
break;

case 32:
this.state = 35;
if (_filexport.contains(_filename+".db")==Common.True) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
Common.File.Delete(Common.File.getDirRootExternal(),_filexport);
break;

case 35:
this.state = 69;
break;

case 36:
this.state = 39;
// Closes the progress dialog shown at state 24 before reporting success.
Common.ProgressDialogHide();
_show_msgbox(starter._localizatorhelper._localize("Export file successful."));
break;

case 38:
this.state = 39;
_show_msgbox(starter._localizatorhelper._localize("File name already exist, please change the filename and try again."));
break;

case 39:
this.state = 60;
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 59;
// Same existence check as the root branch, made in the chosen subfolder.
if (Common.File.Exists(Common.File.getDirRootExternal()+"/"+parent.mostCurrent._export_path,_filename+".zip")==Common.False) { 
this.state = 44;
}else {
this.state = 58;
}
break;

case 44:
this.state = 45;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._localizatorhelper._localize("Please wait")));
// Same database setup as the root branch, in DirRootExternal/_export_path.
_temp_sql.Initialize(Common.File.getDirRootExternal()+"/"+parent.mostCurrent._export_path,_filename+".db",Common.True);
_temp_sql.ExecNonQuery("CREATE TABLE tbl_database_detail (id INTEGER PRIMARY KEY, database_code TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_control_profile (id INTEGER PRIMARY KEY, profile_name TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_error_code_setting (id INTEGER PRIMARY KEY, profile_name TEXT,error_code TEXT,description TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_control_setting (id INTEGER PRIMARY KEY, profile_name TEXT,control_prefix TEXT,control_number TEXT,control_description TEXT,page_no TEXT)");
_temp_sql.ExecNonQuery("CREATE TABLE tbl_send_data (id INTEGER PRIMARY KEY, profile_name TEXT, prefix TEXT,control TEXT,description TEXT)");
_temp_sql.ExecNonQuery2("INSERT INTO tbl_database_detail VALUES (NULL,?)",Common.ArrayToList(new String[]{starter._storedtag}));
break;

case 45:
this.state = 48;
step31 = 1;
limit31 = (int) (parent.mostCurrent._export_list.getSize()-1);
_i = (int) (0) ;
this.state = 70;
break;

case 47:
this.state = 71;
_profile = BA.ObjectToString(parent.mostCurrent._export_list.Get(_i));
_export_profile_name(_profile);
_export_error_code_setting(_profile);
_export_control_setting(_profile);
_export_send_data(_profile);
break;

case 48:
this.state = 49;
_temp_sql.Close();
// Closes, zips and lists files in the subfolder, as in states 28 and 29.
parent.mostCurrent._archiver.ZipFiles(processBA,Common.File.getDirRootExternal()+"/"+parent.mostCurrent._export_path,new String[]{_filename+".db"},Common.File.getDirRootExternal()+"/"+parent.mostCurrent._export_path,_filename+".zip","ZZ");
_list = new List();
_list = Common.File.ListFiles(Common.File.getDirRootExternal()+"/"+parent.mostCurrent._export_path);
_filexport = "";
break;

case 49:
this.state = 56;
step38 = -1;
limit38 = (int) (0);
_i = (int) (_list.getSize()-1) ;
this.state = 72;
break;

case 51:
this.state = 52;
_filexport = BA.ObjectToString(_list.Get(_i));
break;

case 52:
this.state = 55;
if (_filexport.contains(_filename+".db")==Common.True) { 
this.state = 54;
}
break;

case 54:
this.state = 55;
Common.File.Delete(Common.File.getDirRootExternal()+"/"+parent.mostCurrent._export_path,_filexport);
break;

case 55:
this.state = 73;
break;

case 56:
this.state = 59;
Common.ProgressDialogHide();
_show_msgbox(starter._localizatorhelper._localize("Export file successful."));
break;

case 58:
this.state = 59;
_show_msgbox(starter._localizatorhelper._localize("File name already exist, please change the filename and try again."));
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 61;
break;

case 61:
this.state = 64;
break;

case 63:
this.state = 64;
_show_msgbox(starter._localizatorhelper._localize("Please select at least one profile to export."));
break;

case 64:
this.state = -1;
break;

case 65:
this.state = 4;
// The dialog result arrives as an Integer in result[0]; state 4 compares it with
// DialogResponse.POSITIVE.
_result = (Integer) result[0];
break;

case 66:
this.state = 28;
// Loop test: with step 1, the body at state 27 runs while _i is at most limit6, then control goes
// on to state 28.
if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) this.state = 27;
break;

case 67:
this.state = 66;
_i = ((int)(0 + _i + step6)) ;
break;

case 68:
this.state = 36;
// Counts down to 0. An empty listing starts _i at −1, below limit 0, so the deletion body is
// skipped.
if (step13 > 0 && _i <= limit13 || step13 < 0 && _i >= limit13) this.state = 31;
break;

case 69:
this.state = 68;
_i = ((int)(0 + _i + step13)) ;
break;

case 70:
this.state = 48;
if (step31 > 0 && _i <= limit31 || step31 < 0 && _i >= limit31) this.state = 47;
break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + step31)) ;
break;

case 72:
this.state = 56;
if (step38 > 0 && _i <= limit38 || step38 < 0 && _i >= limit38) this.state = 51;
break;

case 73:
this.state = 72;
_i = ((int)(0 + _i + step38)) ;
break;

            }
        }
    }
/**
 * Bounds and steps of the four state-machine loops, each set in the case just before its loop
 * test.
 */
int limit6;
int step6;
int limit13;
int step13;
int limit31;
int step31;
int limit38;
int step38;

}
/**
 * Shows a short snackbar on the activity's root view; this needs mostCurrent to be set.
 */
public static String  _show_msgbox(String _msg) throws Exception{
SnackbarWrapper _s = null;
_s = new SnackbarWrapper();
_s.Initialize(mostCurrent.activityBA,"Snack",(View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence(_msg),SnackbarWrapper.DURATION_SHORT);
_s.Show();
return "";
}
/**
 * Logs each zip progress event as count-filename.
 */
public static String  _zz_zipprogression(int _count,String _filename) throws Exception{
Common.LogImpl("719136513",BA.NumberToString(_count)+"-"+_filename,0);
return "";
}
/**
 * Copies every tbl_control_setting row of the profile into _temp_sql. The id is inserted as NULL,
 * so each row gets a new id, and the profile_name column takes the argument. _temp_sql must
 * already be open, which only the export state machine does. No matching rows gives limit −1, and
 * nothing is inserted.
 */
public static String  _export_control_setting(String _profile_name) throws Exception{
SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(starter._sql.ExecQuery2("SELECT id,profile_name,control_prefix,control_number,control_description,page_no FROM tbl_control_setting WHERE profile_name=?",new String[]{_profile_name})));
{
final int step2 = 1;
final int limit2 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cur.setPosition(_i);
_temp_sql.ExecNonQuery2("INSERT INTO tbl_control_setting VALUES (NULL,?,?,?,?,?)",Common.ArrayToList(new String[]{_profile_name,_cur.GetString("control_prefix"),_cur.GetString("control_number"),_cur.GetString("control_description"),_cur.GetString("page_no")}));
 }
};
_cur.Close();
return "";
}
/**
 * Copies the profile's error codes and descriptions the same way, one insert per source row.
 */
public static String  _export_error_code_setting(String _profile_name) throws Exception{
SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(starter._sql.ExecQuery2("SELECT id,profile_name,error_code,description FROM tbl_error_code_setting WHERE profile_name=?",new String[]{_profile_name})));
{
final int step2 = 1;
final int limit2 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cur.setPosition(_i);
_temp_sql.ExecNonQuery2("INSERT INTO tbl_error_code_setting VALUES (NULL,?,?,?)",Common.ArrayToList(new String[]{_profile_name,_cur.GetString("error_code"),_cur.GetString("description")}));
 }
};
_cur.Close();
return "";
}
/**
 * Inserts one tbl_control_profile row per matching source row, so a name stored twice in the
 * source is exported twice.
 */
public static String  _export_profile_name(String _profile_name) throws Exception{
SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(starter._sql.ExecQuery2("SELECT id,profile_name FROM tbl_control_profile WHERE profile_name=?",new String[]{_profile_name})));
{
final int step2 = 1;
final int limit2 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cur.setPosition(_i);
_temp_sql.ExecNonQuery2("INSERT INTO tbl_control_profile VALUES (NULL,?)",Common.ArrayToList(new String[]{_profile_name}));
 }
};
_cur.Close();
return "";
}
/**
 * Copies the profile's prefix, control and description rows from tbl_send_data.
 */
public static String  _export_send_data(String _profile_name) throws Exception{
SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(starter._sql.ExecQuery2("SELECT id,profile_name,prefix,control,description FROM tbl_send_data WHERE profile_name=?",new String[]{_profile_name})));
{
final int step2 = 1;
final int limit2 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_cur.setPosition(_i);
_temp_sql.ExecNonQuery2("INSERT INTO tbl_send_data VALUES (NULL,?,?,?,?)",Common.ArrayToList(new String[]{_profile_name,_cur.GetString("prefix"),_cur.GetString("control"),_cur.GetString("description")}));
 }
};
_cur.Close();
return "";
}
/**
 * Posted by onResume. It does nothing if another instance became current or this one was
 * collected; otherwise it unpauses processBA and raises activity_resume.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        frm_export mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_export) Resume **");
        if (mc == mostCurrent)
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
    /**
     * Caches whether the key handlers exist; each is looked up on its first key event.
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
			// On newer platforms the back key is always consumed at once, and the handler runs in
			// a posted runnable whose result decides what happens.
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
		/**
		 * A null or true handler result counts as consumed. A false result on back finishes the
		 * activity; on other keys it returns false, so onKeyDown falls through to the default
		 * handling.
		 */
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false lets the default
			// handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current, fully created instance does the pause work. It raises activity_pause with
     * isFinishing as the user-closed flag, clears mostCurrent, and keeps a weak reference to
     * itself when it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frm_export) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
   @Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, no instance is kept as previousOne for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises resume itself;
        // later resumes go through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @SuppressWarnings("deprecation")
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
         // Hands the result to processBA for any pending result callback, then runs the hook with
         // the codes only.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission. A grant result of 0
        // (PackageManager.PERMISSION_GRANTED) becomes true; any other value becomes false.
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
 * Delegates through reflection to the main module's initializeProcessGlobals. Any failure is
 * rethrown as a RuntimeException, which ends afterFirstLayout before globals or create run.
 */
public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
}
