/*
 * Shows one table of content from the local database DataBase.db as a scrolling page of text
 * blocks, each with an optional picture. Android lifecycle callbacks are passed on to the shared
 * processBA, which raises named events such as activity_create and activity_resume that the static
 * underscore methods answer. onCreate installs a BALayout and starts WaitForLayout, which polls
 * until the layout has a width and then calls afterFirstLayout. afterFirstLayout builds
 * activityBA, runs the process and per-instance globals, and raises activity_create. The static
 * field mostCurrent points at the visible instance and is cleared in onPause, and most handlers
 * reach views and state through it.
 */
package Drarerex.Kamanche;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class pages extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it and onPause clears it, so static
	 * handlers and WaitForLayout see null between a pause and the next resume.
	 */
	public static pages mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width, and reset to false in each
	 * onCreate so that a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in the process has been raised, and passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances. Event dispatch,
	 * hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It is null until afterFirstLayout runs, and onResume uses
	 * that to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a later onCreate
     * can finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Cached result of the activity_keypress lookup. It is null until the first key press, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static Class<?> getObject() {
		return pages.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the handler subs from
		// this class and sets the layout scale from the display density.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Drarerex.Kamanche", "Drarerex.Kamanche.pages");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pages).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout clears the flag just before raising
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to run before setContentView, which is why the window
		// setup comes before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared link to the old activityBA, so that nothing reaches the previous
        // instance's BA until afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout poll is posted here after 5 ms.
        // When it returns false, this method posts nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has its size. A stale instance returns at once. The steps run in order:
	 * activityBA, shared reference, id reset, wrapper, globals, then the events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Drarerex.Kamanche", "Drarerex.Kamanche.pages");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the first creation only, then CREATE with the context
        // objects, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Drarerex.Kamanche.pages", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then the per-instance globals event that _globals answers.
        // activity_create depends on the wrappers that _globals allocates, such as _bmp and _labl.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pages) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Flips to false after the first create, so later instances receive false.
		isFirst = false;
		// activity_create can lead to this instance being paused, and onPause clears mostCurrent.
		// In that case the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pages) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so it is rebuilt
        // with any items added during create. A failure only prints the stack trace.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use. Duplicate items are kept, and each one becomes its own menu
	 * entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // Reflection errors are printed and then ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the default items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;         
        // Returning false with no items tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On API 11 and above, items marked addToBar are asked to appear in the action
                    // bar when there is room.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" with the
			// item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. Items added in onCreateOptionsMenu report clicks
    // through their own listener.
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
    // The hook's result is ignored, and the method returns true so the menu is shown.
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
    /**
     * Polls every 5 ms until the current layout has a nonzero width. It then stores the measured
     * size in the layout params, sets the flag and calls afterFirstLayout. It returns without
     * action if the flag is already set or no instance is current.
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
			// Fixes the measured height and width into the layout params, so that the size seen at
			// creation stays in place.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private static void initializeGlobals() {
		// Raises the globals event, which _globals answers by allocating fresh view wrappers and
		// lists for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are indexed together, and one event is raised per
        // permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each permission is sent as the pair [name, granted]. For example, a denied camera
            // permission yields [permission, false].
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on <package>.main through reflection. Any failure, such as a
 * missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
	
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The cursor and database are static, are created by _process_globals and outlive each activity
 * instance, so the database is opened only once per process.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _newcursor3 = null;
public static anywheresoftware.b4a.sql.SQL _newsql3 = null;
/**
 * Text of column f2 for the current table, split into entries in _activity_create.
 */
public static String _text = "";
/**
 * Last height returned by _art. _art also writes this field directly.
 */
public static float _ht = 0f;
/**
 * Running y offset of the content in the scroll view's panel. It ends as that panel's total
 * height.
 */
public static int _panelheight = 0;
/**
 * One static counter shared by every loop in _activity_create.
 */
public static int _i = 0;
public static int _pscreenwidth = 0;
public static int _pscreenheight = 0;
public static int _left = 0;
public static int _height = 0;
public static int _width = 0;
/**
 * Table number as a string, appended to "t" in the query. For example, position 2 gives "3" and
 * the table t3.
 */
public static String _tablename = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _subjectlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lforp27 = null;
/**
 * Holds the 52 label fields, built in _globals. The array is replaced by a longer copy when a text
 * has more than 25 entries.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _labl = null;
public adr.stringfunctions.stringfunctions _sf = null;
/**
 * _imagenames and _entrytexts are parallel lists. Index i of each belongs to entry i of _entries.
 */
public anywheresoftware.b4a.objects.collections.List _entries = null;
public anywheresoftware.b4a.objects.collections.List _imagenames = null;
public anywheresoftware.b4a.objects.collections.List _entrytexts = null;
public anywheresoftware.b4a.objects.collections.List _temp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _seting = null;
public Drarerex.Kamanche.main _main = null;
public Drarerex.Kamanche.models _models = null;
public Drarerex.Kamanche.setting _setting = null;
public Drarerex.Kamanche.fehrest _fehrest = null;
public Drarerex.Kamanche.aboutus _aboutus = null;
public Drarerex.Kamanche.httputils2service _httputils2service = null;
/**
 * Builds the page. It loads the default bitmap, sizes the screen, initializes the labels, opens
 * the database, loads the Pages layout, reads the text, splits it into entries, then stacks a text
 * label and an optional image label per entry in a SubPage panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
// _bmp starts as first.png and is reloaded only for entries that name an image. The sizes below
// therefore come from the most recently loaded bitmap.
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"first.png");
_get_screen_resolution();
{
final int step = 1;
// Each label is initialized with its index as its event name, for example "0" for labl[0].
final int limit = (int) (mostCurrent._labl.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._labl[_i].Initialize(mostCurrent.activityBA,BA.NumberToString(_i));
 }
};
mostCurrent._entries.Initialize();
mostCurrent._imagenames.Initialize();
mostCurrent._entrytexts.Initialize();
mostCurrent._temp.Initialize();
// Opens DataBase.db in the internal folder with the create flag set, and only when it is not open
// yet.
if (anywheresoftware.b4a.keywords.Common.Not(_newsql3.IsInitialized())) { 
_newsql3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DataBase.db",anywheresoftware.b4a.keywords.Common.True);
 };
// The Pages layout must load before _subjectlabel and _scrollview1 are used below.
mostCurrent._activity.LoadLayout("Pages",mostCurrent.activityBA);
// Compares with a boxed Integer 0, so the branch runs only when that list item is the Integer 0.
// The table is position plus one, for example position 0 gives t1.
if ((mostCurrent._main._mylist.Get(mostCurrent._fehrest._position1)).equals((Object)(0))) { 
mostCurrent._tablename = BA.NumberToString(mostCurrent._fehrest._position1+1);
// The previous cursor is closed before the new query replaces it.
if (_newcursor3.IsInitialized()) { 
_newcursor3.Close();
 };
_newcursor3.setObject(_newsql3.ExecQuery("SELECT f2 FROM t"+mostCurrent._tablename));
// Only the first row of the result is used.
_newcursor3.setPosition((int) (0));
mostCurrent._subjectlabel.setText(BA.ObjectToCharSequence(mostCurrent._fehrest._subject));
mostCurrent._subjectlabel.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"feh.png").getObject());
 };
// This read sits outside the branch, so when the branch is skipped the cursor from an earlier call
// supplies the text.
mostCurrent._text = _newcursor3.GetString("f2");
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.LoadLayout("SubPage",mostCurrent.activityBA);
// The panel is placed at y=_panelheight, full width and 100 dip high. Its height is grown later as
// the entries are added.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),_panelheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._myfont = mostCurrent._main._pagefont;
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._subjectlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._subjectlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._subjectlabel.setTextSize((float) (22));
mostCurrent._sf._initialize(processBA);
// Entries are separated by "!@"; an entry may start with an image file name followed by "#$".
mostCurrent._entries = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("!@",mostCurrent._text));
{
final int step = 1;
final int limit = (int) (mostCurrent._entries.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// The separator test uses the value returned by _sf._vvvv3. For example, "pic.png#$Hello" gives
// image "pic.png" and text "Hello". With no "#$", the text is the untransformed entry from
// _entries and the image name is empty.
String _entry = mostCurrent._sf._vvvv3(BA.ObjectToString(mostCurrent._entries.Get(_i)));
if (_entry.contains("#$")) { 
mostCurrent._imagenames.InsertAt(_i,(Object)(_entry.substring((int) (0),_entry.indexOf("#$"))));
mostCurrent._entrytexts.InsertAt(_i,(Object)(_entry.substring((int) (_entry.indexOf("#$")+2),_entry.length())));
 }else {
mostCurrent._imagenames.InsertAt(_i,(Object)(""));
mostCurrent._entrytexts.InsertAt(_i,mostCurrent._entries.Get(_i));
 };
 }
};
// Entry i shows its text in labl(i+1) and its image in labl(i+labl.length/2+1). The 52 labels hold 25
// entries, so labl grows to fit a longer text.
if (mostCurrent._entries.getSize()>25) { 
// Copying keeps the existing wrappers, and only the new slots get fresh initialized labels. For
// example, 30 entries give length 62, half 31, and entry 29 puts its image in labl[61].
_i = (int) (mostCurrent._labl.length);
mostCurrent._labl = java.util.Arrays.copyOf(mostCurrent._labl,mostCurrent._entries.getSize()*2+2);
for (;_i < mostCurrent._labl.length;_i++) {
mostCurrent._labl[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labl[_i].Initialize(mostCurrent.activityBA,BA.NumberToString(_i));
 }
 };
{
final int step = 1;
final int limit = (int) (mostCurrent._entrytexts.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// An image name counts only if the value from _sf._vvvvvvv4 is longer than one character. Only
// then is _bmp reloaded from assets.
if (mostCurrent._sf._vvvvvvv4(BA.ObjectToString(mostCurrent._imagenames.Get(_i))).length()>1) { 
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._imagenames.Get(_i)));
 };
// A narrow picture is centered, for example width 200 on a 480 screen gives left 140. A wider
// picture starts at 5.
if (mostCurrent._bmp.getWidth()<_pscreenwidth) { 
_left = (int) ((_pscreenwidth-mostCurrent._bmp.getWidth())/(double)2);
 }else {
_left = (int) (5);
 };
_width = mostCurrent._bmp.getWidth();
_height = mostCurrent._bmp.getHeight();
// A wide picture is scaled to the screen width minus 10, keeping its aspect ratio. For example,
// 960x600 on a 480 screen gives 470x300.
if (mostCurrent._bmp.getWidth()>_pscreenwidth) { 
_width = (int) (_pscreenwidth-10);
_height = (int) (mostCurrent._bmp.getHeight()*(_pscreenwidth/(double)mostCurrent._bmp.getWidth()));
 };
// Entries with neither text nor an image name longer than one character add no views, and their
// labels stay unused.
if (mostCurrent._sf._vvvvvvv4(BA.ObjectToString(mostCurrent._entrytexts.Get(_i))).length()>1 || mostCurrent._sf._vvvvvvv4(BA.ObjectToString(mostCurrent._imagenames.Get(_i))).length()>1) { 
// The first entry's text label goes at the top with width and height of the screen minus 20 dip.
// _art then sets its real height. The image label goes at the panel's current height.
if (_i==0) { 
_panel.AddView((android.view.View)(mostCurrent._labl[(int) (_i+1)].getObject()),(int) (0),(int) (0),(int) (_pscreenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_pscreenheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
if (mostCurrent._sf._vvvvvvv4(BA.ObjectToString(mostCurrent._imagenames.Get(_i))).length()>1) { 
_panel.AddView((android.view.View)(mostCurrent._labl[(int) (_i+mostCurrent._labl.length/2+1)].getObject()),_left,_panel.getHeight(),_width,_height);
 };
// The background is set even when the image label was not added to the panel.
mostCurrent._labl[(int) (_i+mostCurrent._labl.length/2+1)].SetBackgroundImageNew(mostCurrent._bmp.getObject());
_ht = _art(BA.ObjectToString(mostCurrent._entrytexts.Get(_i)),mostCurrent._labl[(int) (_i+1)],mostCurrent._myfont,mostCurrent._main._pagesfontsize);
// The panel height becomes text height plus image height, and the running total adds a 10 dip gap.
_panel.setHeight((int) (_ht+_height));
_panelheight = (int) (_panelheight+_ht+_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
// A later entry's image label sits at the panel's current bottom, and its text label sits below
// it, offset by the image height.
_panel.AddView((android.view.View)(mostCurrent._labl[(int) (_i+1)].getObject()),(int) (0),(int) (_panel.getHeight()+_height),(int) (_pscreenwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_pscreenheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
if (mostCurrent._sf._vvvvvvv4(BA.ObjectToString(mostCurrent._imagenames.Get(_i))).length()>1) { 
_panel.AddView((android.view.View)(mostCurrent._labl[(int) (_i+mostCurrent._labl.length/2+1)].getObject()),_left,_panel.getHeight(),_width,_height);
 };
mostCurrent._labl[(int) (_i+mostCurrent._labl.length/2+1)].SetBackgroundImageNew(mostCurrent._bmp.getObject());
_ht = _art(BA.ObjectToString(mostCurrent._entrytexts.Get(_i)),mostCurrent._labl[(int) (_i+1)],mostCurrent._myfont,mostCurrent._main._pagesfontsize);
_panel.setHeight((int) (_ht+_height+_panel.getHeight()));
// The gap shrinks as the index grows: 15-i dip, so i=3 adds 12 dip and i=20 subtracts 5 dip.
_panelheight = (int) (_panelheight+_ht+_height+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))*(15-_i)));
 };
 };
 }
};
// The scroll content height is set to the accumulated total so the whole page can scroll.
mostCurrent._scrollview1.getPanel().setHeight(_panelheight);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Styles the label and measures the text height with StringUtils. It then changes the line spacing
 * through reflection, scales the height by the ratio of line heights after and before, sets that
 * as the label height and returns it.
 */
public static float  _art(String _thistext,anywheresoftware.b4a.objects.LabelWrapper _thislable,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _thisfont,int _fontsize) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _lineheightbefore = 0f;
float _lineheightafter = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_thislable.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_thislable.setText(BA.ObjectToCharSequence(_thistext));
_thislable.setTextSize((float) (_fontsize));
_thislable.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_thislable.setLeft(_thislable.getLeft());
_thislable.setTypeface((android.graphics.Typeface)(_thisfont.getObject()));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_thislable.getObject()),BA.ObjectToCharSequence(_thistext)));
_r.Target = _thislable.getObject();
_lineheightbefore = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = _thislable.getObject();
// Sets the spacing to add 0.1 and multiply by 1.5. For example, a line height going from 40 to 60
// turns a measured 300 into 450.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_r.Target = _thislable.getObject();
_lineheightafter = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// Scale the measured height by the change in line height after the new spacing.
_ht = (float) (_ht*_lineheightafter/(double)_lineheightbefore);
_thislable.setHeight((int) (_ht));
return _ht;
}
/**
 * Stores the device layout width and height in the static fields used for centering and sizing in
 * _activity_create.
 */
public static String  _get_screen_resolution() throws Exception{
_pscreenwidth = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_pscreenheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
return "";
}
/**
 * Allocates fresh wrappers and lists and resets the counters for this instance. It must run before
 * activity_create, which initializes and fills them.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._subjectlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._text = "";
_ht = 0f;
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_panelheight = 0;
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._l1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l22 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l23 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l25 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l26 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l27 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp23 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp24 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp25 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp26 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lforp27 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labl = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int length = mostCurrent._labl.length;
for (int i = 0;i < length;i++) {
mostCurrent._labl[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// The order is l1 to l9, l0, l11 to l23, l25 to l27, then lforp1 to lforp21 and lforp23 to
// lforp27: 26 labels in each half, 52 in all.
mostCurrent._labl = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._l1,mostCurrent._l2,mostCurrent._l3,mostCurrent._l4,mostCurrent._l5,mostCurrent._l6,mostCurrent._l7,mostCurrent._l8,mostCurrent._l9,mostCurrent._l0,mostCurrent._l11,mostCurrent._l12,mostCurrent._l13,mostCurrent._l14,mostCurrent._l15,mostCurrent._l16,mostCurrent._l17,mostCurrent._l18,mostCurrent._l19,mostCurrent._l20,mostCurrent._l21,mostCurrent._l22,mostCurrent._l23,mostCurrent._l25,mostCurrent._l26,mostCurrent._l27,mostCurrent._lforp1,mostCurrent._lforp2,mostCurrent._lforp3,mostCurrent._lforp4,mostCurrent._lforp5,mostCurrent._lforp6,mostCurrent._lforp7,mostCurrent._lforp8,mostCurrent._lforp9,mostCurrent._lforp10,mostCurrent._lforp11,mostCurrent._lforp12,mostCurrent._lforp13,mostCurrent._lforp14,mostCurrent._lforp15,mostCurrent._lforp16,mostCurrent._lforp17,mostCurrent._lforp18,mostCurrent._lforp19,mostCurrent._lforp20,mostCurrent._lforp21,mostCurrent._lforp23,mostCurrent._lforp24,mostCurrent._lforp25,mostCurrent._lforp26,mostCurrent._lforp27};
mostCurrent._sf = new adr.stringfunctions.stringfunctions();
mostCurrent._entries = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imagenames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._entrytexts = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._temp = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_pscreenwidth = 0;
_pscreenheight = 0;
_left = 0;
_height = 0;
_width = 0;
mostCurrent._tablename = "";
mostCurrent._seting = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Creates the static cursor and database wrappers once per process. Neither is opened here.
 */
public static String  _process_globals() throws Exception{
_newcursor3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_newsql3 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _seting_click() throws Exception{
// Finishes this page, then starts the activity named "setting".
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("setting"));
return "";
}
/**
 * Posted by onResume when activityBA already exists. It raises activity_resume only if the
 * instance it holds is still the current one. The weak reference means a pending message does not
 * keep the activity reachable.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        pages mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pages) Resume **");
		if (mc != mostCurrent)
		    return;
		processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
/**
 * Raises "<event>_click" through the UI path, with the item title as the sender, and reports the
 * click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
/**
 * runDirectly raises activity_keypress. A true or null result consumes the key. A false result on
 * Back finishes the activity. Any other false result returns false so the caller can fall back to
 * default handling.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;

    public void run() {
        runDirectly(keyCode);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
 * A hook that returns true wins. Otherwise, if an activity_keypress handler exists, Back on API 18
 * and above is posted to run later and reported handled at once, while other keys run immediately.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hkd = new HandleKeyDelayed();
			hkd.keyCode = keyCode;
			BA.handler.post(hkd);
			return true;
		}
		else {
			HandleKeyDelayed hkd = new HandleKeyDelayed();
		if (hkd.runDirectly(keyCode))
			return true;
        }
        }
            return super.onKeyDown(keyCode, event);

	
}
/**
 * Same pattern for activity_keyup: a true or null result from the handler consumes the key,
 * otherwise super handles it.
 */
public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
        }
            return super.onKeyUp(keyCode, event);
        
      

	
}
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so that later getIntent calls return it.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 /**
  * Skipped while creation is pending or when this is not the current instance. It raises
  * activity_pause with userClosed equal to isFinishing, marks the process paused and clears
  * mostCurrent. An instance that is not finishing is recorded in previousOne so a later onCreate
  * can finish it.
  */
 public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
       
        BA.LogInfo("** Activity (pages) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) { 
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
        
    }

    public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    public void onResume() {
        super.onResume();
        // Becomes current before the resume message is posted, which lets ResumeMessage match this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          // The result is passed on to processBA. The hook receives only the request and result
          // codes, not the data intent.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
          
    }
    
}
