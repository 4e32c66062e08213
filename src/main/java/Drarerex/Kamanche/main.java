/*
 * Start screen and holder of process-wide state. On the first creation it reads the device id,
 * sets the fonts and text size, and prepares the database and chapter list in static fields that
 * the other screens read. Its buttons start models, fehrest or aboutus, share the app name, or
 * close the screen. It also owns initializeProcessGlobals, which every activity calls by
 * reflection. Lifecycle calls become events through the static processBA, and creation runs
 * through WaitForLayout and afterFirstLayout as on the other screens.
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

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static button subs reach _activity
	 * and the other modules through it.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Records an instance paused without finishing, so a later onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;

    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA exists once per process; later creations finish a leftover paused instance
		// instead of building it again.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "Drarerex.Kamanche", "Drarerex.Kamanche.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Must come before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Drarerex.Kamanche", "Drarerex.Kamanche.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals create the wrappers that activity_create fills, so they must run first.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create has run in between; resume goes only to the
		// current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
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
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Without added items, returning false shows no menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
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
    /**
     * Polls every 5 ms until the layout has a width, then pins that size and runs the layout step
     * once for the current instance.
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
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Guard for initializeProcessGlobals, which every activity calls on each creation.
 */
private static boolean processGlobalsRun = false;
/**
 * Runs every module's process globals once per process; each activity calls it by reflection.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // Set before the module globals run, so a call that throws is not repeated on the next
	    // creation.
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		        models._process_globals();
		        pages._process_globals();
		        fehrest._process_globals();
        } catch (Exception e) {
			// Checked exceptions from any module are rethrown unchecked.
			throw new RuntimeException(e);
		}
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _android = "";
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fehrestfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _pagefont = null;
public static int _pagesfontsize = 0;
/**
 * One entry per chapter table, each 0 after the first creation; fehrest uses its size as the row
 * count.
 */
public static anywheresoftware.b4a.objects.collections.List _mylist = null;
/**
 * Opened during the first creation and shared by other screens.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
public Drarerex.Kamanche.models _models = null;
public Drarerex.Kamanche.pages _pages = null;
public Drarerex.Kamanche.setting _setting = null;
public Drarerex.Kamanche.fehrest _fehrest = null;
public Drarerex.Kamanche.aboutus _aboutus = null;
public Drarerex.Kamanche.httputils2service _httputils2service = null;

public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._aboutus.getObject()));
return "";
}
/**
 * Copies DataBase.db to File.DirInternal, where pages opens it, and puts one 0 a chapter (tables t1..tN)
 * in _mylist: pages reads a chapter's table anew while its entry is 0.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _chapters = 0;
if (_firsttime) { 
// Runs only when _firsttime is true, that is once per process; later creations reuse the open
// database and the filled list.
_android = _phone.GetSettings("android_id");
_fehrestfont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
_defaultfont();
// The asset is copied only when internal storage has no DataBase.db yet, so a file already there
// is left as it is.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DataBase.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DataBase.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DataBase.db");
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DataBase.db",anywheresoftware.b4a.keywords.Common.False);
// count(*) comes back as text and is parsed through double. SQLite's LIKE ignores ASCII case, so
// any table whose name starts with t or T counts; tables t1, t2 and t3 give 3.
_chapters = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name LIKE 't%'")));
_mylist.Initialize();
// Adds as many zeros as counted, so zero tables leave _mylist empty.
for (int _i = 1; _i <= _chapters; _i++) {
_mylist.Add((Object)(0));
 }
;
 };
// The menu layout is loaded on every creation, after any first-time setup.
mostCurrent._activity.LoadLayout("menu",mostCurrent.activityBA);
return "";
}
public static String  _contactus_click() throws Exception{
// Opens the same screen as the about button.
_about_click();
return "";
}
/**
 * The reading font and text size that setting's default puts back.
 */
public static String  _defaultfont() throws Exception{
_pagefont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
// Sets the reading text size to 18 alongside the default typeface.
_pagesfontsize = (int) (18);
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _iv_favorite_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._models.getObject()));
return "";
}
public static String  _iv_fehrest_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fehrest.getObject()));
return "";
}
public static String  _iv_quit_click() throws Exception{
// Finishes only this screen; Android's finish does not end the process, so the static state
// remains.
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates the empty wrappers; this runs before activity_create because afterFirstLayout calls
 * initializeProcessGlobals first.
 */
public static String  _process_globals() throws Exception{
_android = "";
_fehrestfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pagefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pagesfontsize = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_phone = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Builds a plain-text SEND intent carrying the app's label name and wraps it in a chooser with a
 * fixed title, so the user picks which app to share with.
 */
public static String  _share_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
_in.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // Does nothing unless the instance it was posted for is still alive and current; the
        // second check runs after the log line.
        main mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		if (mc != mostCurrent)
		    return;
		processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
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
 * Raises activity_keypress; a null or true result means handled, and an unhandled Back closes this
 * screen.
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
 * Hooks win first. From Jelly Bean MR2 on, Back is always consumed and its sub runs later; other
 * keys reach Android only when the sub returns false.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			HandleKeyDelayed hkd = new HandleKeyDelayed();
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				hkd.keyCode = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			if (hkd.runDirectly(keyCode))
				return true;
        }
        return super.onKeyDown(keyCode, event);
}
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
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing, which is true when the screen is closing and false
        // when it may come back.
        if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only a pause that is not a finish leaves this instance for the next onCreate to finish.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null before the first layout step, which raises resume itself; otherwise
        // resume is deferred to the handler queue.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          // processBA receives the full result, while hooks see only the request and result codes.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
}
