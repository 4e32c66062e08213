/*
 * Runs a full-screen Android screen with a set of image labels, an address label above a web view,
 * and an account label, and passes Android lifecycle, key, menu and permission callbacks on to the
 * BA runtime as named events such as activity_create and activity_resume. onCreate builds a
 * process-wide BA once, then WaitForLayout polls until the root layout has a width, and
 * afterFirstLayout creates the activity BA, runs the globals and raises create and resume. The
 * guide, pay and account actions record what started them in _sendersub and fire a remote query,
 * and _getdata_output branches on that record when the reply map arrives. Signing in sends an SMS
 * request, then asks for a code, and writes the server's reply to the internal "smt" file, which
 * _activity_resume reads back to fill the account label.
 */
package Drarerex.Kamanche;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import de.donmanfred.pgWheel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields are shared by every instance of this Activity and live for the whole process, so
 * processBA, mostCurrent and the static lists outlast any one window, while instance fields such
 * as layout and activityBA belong to a single window.
 */
public class models extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs act on this instance,
	 * and guards compare `this` with it so that a stale instance raises nothing.
	 */
	public static models mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout just before it calls
	 * afterFirstLayout, so the polling runnable does the setup at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it, and being weak it does not keep the old Activity from being garbage collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built once per process from the application context, so it outlives individual Activity
     * objects; events and hooks for this module are raised through it.
     */
    public static BA processBA;
    /**
     * Null until afterFirstLayout runs; onResume uses that to decide whether to post a
     * ResumeMessage.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up lazily on the first key press; null means the sub lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // First creation in the process: builds the shared BA, loads this class's subs and records the
    // screen density for BALayout scaling.
    if (processBA == null) {
        processBA = new BA(this.getApplicationContext(), null, null, "Drarerex.Kamanche", "Drarerex.Kamanche.models");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
        Activity previous = previousOne.get();
        if (previous != null && previous != this) {
            BA.LogInfo("Killing previous instance (models).");
            previous.finish();
        }
    }
    // The process counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // full screen without a title bar
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Drops the old activity BA reference until afterFirstLayout sets the one for this window.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    // Cleared so that the new WaitForLayout runnable does the setup for this instance.
    afterFirstLayout = false;
    WaitForLayout waitForLayout = new WaitForLayout();
    // The runnable is handed to StarterHelper, and it is posted here after 5 ms only when
    // startFromActivity returns true.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
        BA.handler.postDelayed(waitForLayout, 5);
}

private void afterFirstLayout() {
    // A newer instance has taken over since the poll was posted, so this one builds nothing.
    if (this != mostCurrent)
        return;
    // The activity BA is tied to this window's layout and has processBA as its parent; the weak
    // reference stored next lets shared code reach it without keeping it alive.
    activityBA = new BA(this, layout, processBA, "Drarerex.Kamanche", "Drarerex.Kamanche.models");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the runtime gets a SHELL event on the first run only and a CREATE event
    // carrying the BA objects, then the activity wrapper is set up again for the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "Drarerex.Kamanche.models", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are initialised through main by reflection before the instance globals, so
    // the static lists exist before activity_create uses them.
    initializeProcessGlobals();
    initializeGlobals();

    BA.LogInfo("** Activity (models) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // Checked again because mostCurrent may have changed while activity_create ran; if it has,
    // this instance raises no resume.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (models) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the menu is rebuilt by reflection so items added during create show up;
    // a failure is printed and not rethrown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/**
 * The list is created on first use and keeps items in the order added, which is the order
 * onCreateOptionsMenu adds them to the menu.
 */
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
        menuItems = new ArrayList<B4AMenuItem>();
    menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    try {
        // The action-bar home button is enabled by reflection only when the program has an
        // activity_actionbarhomeclick sub; any reflection error is printed and the menu is still
        // built.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook that returns true takes over menu creation entirely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    // With no items added, returning false keeps Android from showing an options menu.
    if (menuItems == null)
        return false;
    for (B4AMenuItem bmi : menuItems) {
        MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Items marked addToBar are placed in the action bar when there is room, on API 11
                // and later.
                if (bmi.addToBar) {
                    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event name is lower-cased with the BA culture, and a click raises that name plus
        // "_click".
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // The home item raises activity_actionbarhomeclick and reports the click as handled; other
    // items go to the default handling.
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
    // Returns true in every case, so the menu is shown after the hook has had a chance to change
    // it.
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
    // The event is raised only when the program defines the sub.
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

/**
 * Passed with an event prefix when an internetconnection object is set up, for example "GetData",
 * whose replies arrive here in _getdata_output and _getdata_error.
 */
public static Class<?> getObject() {
    return models.class;
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook that returns true consumes the key before any event is raised.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and later Back is posted to the handler and reported as handled at once; other
        // keys run synchronously, and when activity_keypress does not handle Back, runDirectly
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            HandleKeyDelayed handleKey = new HandleKeyDelayed();
            handleKey.keyCode = keyCode;
            BA.handler.post(handleKey);
            return true;
        }
        else {
            boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
            if (handled)
                return true;
        }
    }
    return super.onKeyDown(keyCode, event);
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        // A null result from the event counts as handled, the same as true.
        Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (handled == null || handled == true)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}

@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so later calls to getIntent return it rather than the one that created
    // the activity.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}

@Override
public void onPause() {
    super.onPause();
    // _activity is null when afterFirstLayout never ran, so there is no pause event to raise.
    if (_activity == null)
        return;
    if (this != mostCurrent)
        return;
    // Open message boxes are dismissed before the pause event so that none stays attached to a
    // window that is going away.
    Msgbox.dismiss(true);
    BA.LogInfo("** Activity (models) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    processBA.setActivityPaused(true);
    // After this, the static subs and any queued ResumeMessage see no current instance.
    mostCurrent = null;
    // Kept weakly only when the activity is not finishing, so that a later onCreate can finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
    // A destroyed instance must not be finished again by a later onCreate.
    previousOne = null;
    processBA.runHook("ondestroy", this, null);
}

@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    // Before the first layout there is no activity BA; in that case the resume event comes from
    // afterFirstLayout instead of a posted ResumeMessage.
    if (activityBA != null) {
        BA.handler.post(new ResumeMessage(mostCurrent));
    }
    processBA.runHook("onresume", this, null);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result goes to processBA first, and the hook then receives only the request and result
    // codes, without the intent data.
    processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}

private static void initializeGlobals() {
    // Raises the globals event, which reaches _globals and creates this instance's view wrappers
    // and connections.
    processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    for (int i = 0; i < permissions.length; i++) {
        // One event is raised per permission, and grantResults must be at least as long as
        // permissions.
        Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        // Each permission's result is raised as its own activity_permissionresult event, carrying
        // the permission name and whether it was granted.
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
    }
}

public static void initializeProcessGlobals() {
    try {
        // The class name is the package name plus ".main", and its static initializeProcessGlobals
        // is called by reflection; any failure is wrapped in a RuntimeException, which stops
        // afterFirstLayout.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * State machine for the account click. Each call to resume loops through the switch until it
 * returns, and state -1 ends it. Only the sign-out branch waits: case 11 shows an async message
 * box, registers a wait for msgbox_result, sets state 17 and returns, and the next resume gets the
 * answer in result[0]. Signed-in trace: 0, 1, 11, wait, 17, 12, then 14 if the answer is positive,
 * 15, 16, end.
 */
public static class ResumableSub_accunt_Click extends BA.ResumableSub {

/**
 * _accunt_click passes null here; every member reached through parent is static (mostCurrent,
 * _usermobile, processBA, getObject), so Java reaches them without dereferencing the reference.
 */
public ResumableSub_accunt_Click(Drarerex.Kamanche.models parent) {
this.parent = parent;
}
Drarerex.Kamanche.models parent;
/**
 * Holds the message-box answer across the suspension between case 11 and case 17.
 */
int _result = 0;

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
this.state = 16;
// not signed in: request the account page, otherwise offer to sign out
if ((parent._usermobile).equals("")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

// Records "accunt_Click" so that _getdata_output routes the reply to the SMS sign-in dialog, and
// shows a progress dialog that the user cannot cancel.
case 3:
this.state = 4;
parent.mostCurrent._sendersub.Initialize();
parent.mostCurrent._sendersub.Add((Object)("accunt_Click"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 4:
this.state = 9;
// The connection is set up only on first use, with the GetData prefix, so repeated clicks reuse
// it.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._getdata.IsInitialized())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._getdata._initialize(parent.processBA,parent.getObject(),"GetData");
if (true) break;

case 9:
this.state = 16;
// Sends form-style parameters: Mobile, Page=Accunt, AndriodId, a MobileInfo field that joins
// operator, manufacturer, model with product, and SDK level, and VersionCode; the reply raises
// GetData events.
parent.mostCurrent._getdata._executeremotequery("Mobile="+parent._usermobile+"&Page=Accunt&AndriodId="+parent.mostCurrent._main._android+"&"+"MobileInfo="+"Operator:"+parent.mostCurrent._phone.GetNetworkOperatorName()+"_"+"Manufacturer:"+parent.mostCurrent._phone.getManufacturer()+"_"+"Model:"+parent.mostCurrent._phone.getModel()+" "+parent.mostCurrent._phone.getProduct()+"_"+"SdkVersion:"+BA.NumberToString(parent.mostCurrent._phone.getSdkVersion())+"&"+"VersionCode="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"GetData");
if (true) break;

case 11:
this.state = 12;
// The confirmation is asynchronous, so the UI thread is not blocked while the user answers; state
// 17 is where resume continues.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0642\u0635\u062f \u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"),"\u0628\u0644\u0647","","\u0646\u0647",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),parent.processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = 15;
// Only a positive answer signs out; any other answer ends the sub without changes.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
// Writing an empty string to "smt" clears the stored account; _activity_resume then reads it back
// and shows the sign-in prompt on the account label.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"smt","");
_activity_resume();
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = -1;
if (true) break;
}
}
}
}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _setar20 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _setar16 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _adress = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _kamanche16 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _kamanche24 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _ood16 = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _ood24 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _setar20l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _setar16l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _kamanche24l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _kamanche16l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _ood24l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _ood16l = null;
	public anywheresoftware.b4a.objects.LabelWrapper _image2cadl = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imag2cad = null;
	/**
	 * Filled in _activity_create with the seven caption labels so that font and text size can be
	 * applied to them in one loop.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper[] _labels = null;
	public anywheresoftware.b4a.objects.LabelWrapper _guide = null;
	public anywheresoftware.b4a.objects.collections.List _kharidha = null;
	public pgWheel _prg = null;
	/**
	 * Parallel to _phpnamelist: the same index pairs a link name with its URL, and both lists are
	 * rebuilt from each GetData reply.
	 */
	public static anywheresoftware.b4a.objects.collections.List _phplinklist = null;
	public static anywheresoftware.b4a.objects.collections.List _phpnamelist = null;
	public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
	/**
	 * Parallel to _payedlink: the same index pairs a paid item id with its link.
	 */
	public static anywheresoftware.b4a.objects.collections.List _payedid = null;
	public static anywheresoftware.b4a.objects.collections.List _payedlink = null;
	/**
	 * Contents of the "smt" file; an empty string means no account is signed in.
	 */
	public static String _usermobile = "";
	/**
	 * The number typed in the SMS dialog, sent again together with the code.
	 */
	public static String _mobileforveryfi = "";
	/**
	 * Set when the SMS request succeeds, so that _activity_resume reopens the code dialog until a
	 * code is sent or the dialog is dismissed.
	 */
	public static boolean _showcheckcode = false;
	/**
	 * Three separate connections, each with its own event prefix (GetData, SendSMS, CheckCode), so
	 * replies reach different handlers.
	 */
	public Drarerex.Kamanche.internetconnection _getdata = null;
	public Drarerex.Kamanche.internetconnection _sendsms = null;
	public Drarerex.Kamanche.internetconnection _checkcode = null;
	public anywheresoftware.b4a.phone.Phone _phone = null;
	public anywheresoftware.b4a.objects.LabelWrapper _accunt = null;
	/**
	 * Element 0 names what started the pending GetData query; for Pay, element 1 holds the item
	 * key. It is emptied with Initialize once the reply has been handled.
	 */
	public anywheresoftware.b4a.objects.collections.List _sendersub = null;
	public Drarerex.Kamanche.main _main = null;
	public Drarerex.Kamanche.pages _pages = null;
	public Drarerex.Kamanche.setting _setting = null;
	public Drarerex.Kamanche.fehrest _fehrest = null;
	public Drarerex.Kamanche.aboutus _aboutus = null;
	public Drarerex.Kamanche.httputils2service _httputils2service = null;

public static void _accunt_click() throws Exception{
// Starts the state machine with a null parent; the first resume runs until it waits for the
// message box or reaches the end.
ResumableSub_accunt_Click rsub = new ResumableSub_accunt_Click(null);
rsub.resume(processBA, null);
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.StringUtils _st = null;
// The "model" layout must be loaded before the label wrappers used below are touched.
mostCurrent._activity.LoadLayout("model",mostCurrent.activityBA);
mostCurrent._labels = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._setar20l,mostCurrent._setar16l,mostCurrent._kamanche24l,mostCurrent._kamanche16l,mostCurrent._ood24l,mostCurrent._ood16l,mostCurrent._image2cadl};
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._labels.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Every caption label gets the font held by main.
mostCurrent._labels[_i].setTypeface((android.graphics.Typeface)(mostCurrent._main._fehrestfont.getObject()));
 }
};
// Only _image2cadl is fitted; its resulting size is then copied to all seven labels so they match.
_lsettextsize(mostCurrent._image2cadl);
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._labels.length-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._labels[_i].setTextSize(mostCurrent._image2cadl.getTextSize());
 }
};
_lsettextsize(mostCurrent._guide);
mostCurrent._prg.Initialize(processBA,"pgw");
// The spinner sits at 90% of the width and the top edge, 10% of the width square; it is stopped
// and, because visibility follows isSpinning, hidden.
mostCurrent._prg.AddToParent(mostCurrent._activity.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._prg.setBarWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._prg.setBarColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._prg.setBarLength((int) (90));
mostCurrent._prg.setSpinSpeed((int) (10));
mostCurrent._prg.stopSpinning();
mostCurrent._prg.setVisible(mostCurrent._prg.isSpinning());
mostCurrent._kharidha.Initialize();
// The process-wide lists are created only if they have not been yet, so data from an earlier
// instance is kept.
if (anywheresoftware.b4a.keywords.Common.Not(_phplinklist.IsInitialized())) { 
_phplinklist.Initialize();
 };
if (anywheresoftware.b4a.keywords.Common.Not(_phpnamelist.IsInitialized())) { 
_phpnamelist.Initialize();
 };
mostCurrent._adress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_d = new ColorDrawable();
// LightGray fill with 2 dip corner radius and a 2 dip black border.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._adress.setBackground(_d.getObject());
mostCurrent._adress.setTextSize((float) (17));
_st = new StringUtils();
// The address label is sized to one line of sample text at size 17, so the web view can take the
// rest of the screen.
mostCurrent._adress.setHeight(_st.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._adress.getObject()),BA.ObjectToCharSequence("Http")));
mostCurrent._adress.setTop((int) (0));
// Example: with 100%y at 1920 px and the label at 60 px, the web view is 1860 px tall and starts
// at y = 60.
mostCurrent._webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._adress.getHeight()));
mostCurrent._webview1.setTop(mostCurrent._adress.getHeight());
// On first run the asset copy of "smt" seeds the stored account file; an existing file is left
// untouched.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"smt"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"smt");
 };
// The drawable is reused with a corner radius equal to the account label's height, giving that
// label rounded ends.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,mostCurrent._accunt.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._accunt.setBackground(_d.getObject());
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handle = false;
_handle = false;
_handle = anywheresoftware.b4a.keywords.Common.False;
// Back while the web view is showing hides it and the address label and returns true, so the
// activity is not finished; any other case returns false and Back then closes the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._webview1.getVisible()) { 
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adress.setVisible(anywheresoftware.b4a.keywords.Common.False);
_handle = anywheresoftware.b4a.keywords.Common.True;
 };
return _handle;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Re-read on each resume, so a write to "smt" in _checkcode_done or the sign-out branch shows up
// here.
_usermobile = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"smt");
// A stored number is shown as the label text; with none, a sign-in prompt is shown; both are then
// shrunk to fit.
if ((_usermobile).equals("") == false) { 
mostCurrent._accunt.setText(BA.ObjectToCharSequence(_usermobile));
_lsettextsize(mostCurrent._accunt);
 }else {
mostCurrent._accunt.setText(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"));
_lsettextsize(mostCurrent._accunt);
 };
// Reopens the code dialog after an SMS was sent and no code has been submitted yet.
if (_showcheckcode==anywheresoftware.b4a.keywords.Common.True) { 
_checkveryficode();
 };
return "";
}
public static String  _adress_click() throws Exception{
return "";
}
public static String  _checkcode_done(String _data) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The server's reply is stored as the account and then shown by _activity_resume.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"smt",_data);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062b\u0628\u062a \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_activity_resume();
return "";
}
public static String  _checkcode_error(String _e) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("22097154","CheckCode_Error : "+_e,0);
return "";
}
/**
 * Builds a modal custom dialog with one numeric field and returns after the user chooses.
 */
public static String  _checkveryficode() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _d2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.EditTextWrapper _codein = null;
int _margin = 0;
int _gap = 0;
int _left = 0;
int _width = 0;
int _base = 0;
int _choice = 0;
_d2 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_margin = 0;
_gap = 0;
_left = 0;
_width = 0;
_margin = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_gap = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240));
_p.Initialize(mostCurrent.activityBA,"");
_codein = new anywheresoftware.b4a.objects.EditTextWrapper();
_codein.Initialize(mostCurrent.activityBA,"");
_codein.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_codein.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_codein.setTextSize((float) (15));
_codein.setHint("\u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc");
_codein.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_codein.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_codein.setInputType(_codein.INPUT_TYPE_NUMBERS);
_p.AddView((android.view.View)(_codein.getObject()),_left,_margin,_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Example with density 3: margin and gap are 2%x (say 21 px each) and the field is 40 dip = 120
// px, so base is 162 and the dialog height is 162 + 120 + 21 = 303.
_base = (int) (_margin+_codein.getHeight()+_gap);
_d2.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),(int) (_base+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_gap));
_choice = 0;
_choice = _d2.Show("\u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f","\u062b\u0628\u062a","","\u0644\u063a\u0648",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// A code longer than three characters is sent; a positive answer with a shorter code falls through
// to the last branch, which clears the flag without sending.
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _codein.getText().length()>3) { 
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a"),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._checkcode.IsInitialized())) { 
mostCurrent._checkcode._initialize(processBA,getObject(),"CheckCode");
 };
// Sends AndriodId, the number from the SMS step, the typed code and the same device fields as the
// other queries; the reply raises CheckCode events.
mostCurrent._checkcode._executeremotequery("AndriodId="+mostCurrent._main._android+"&"+"MobileForVeryfi="+_mobileforveryfi+"&"+"Code="+_codein.getText()+"&"+"MobileInfo="+"Operator:"+mostCurrent._phone.GetNetworkOperatorName()+"_"+"Manufacturer:"+mostCurrent._phone.getManufacturer()+"_"+"Model:"+mostCurrent._phone.getModel()+" "+mostCurrent._phone.getProduct()+"_"+"SdkVersion:"+BA.NumberToString(mostCurrent._phone.getSdkVersion())+"&"+"VersionCode="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"CheckCode");
_showcheckcode = anywheresoftware.b4a.keywords.Common.False;
 }else if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
_activity_resume();
 }else {
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
_showcheckcode = anywheresoftware.b4a.keywords.Common.False;
 }
;
return "";
}
public static String  _getdata_error(String _e) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Hides the progress dialog shown when the query started and logs the error.
anywheresoftware.b4a.keywords.Common.LogImpl("22228226","GetData_Error : "+_e,0);
return "";
}
public static String  _getdata_output(anywheresoftware.b4a.objects.collections.Map _output) throws Exception{
anywheresoftware.b4a.objects.collections.Map _outmap = null;
anywheresoftware.b4a.objects.collections.List _payedlist = null;
anywheresoftware.b4a.objects.collections.Map _payedmap = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
String _k = "";
int _payedindex = 0;
anywheresoftware.b4a.BA.IterableList _keys;
int _keyindex;
int _keycount;
int _index;
int _limit;
_outmap = new anywheresoftware.b4a.objects.collections.Map();
// "Links" holds a map from link names to URLs; its keys and values become the two parallel lists,
// in the map's key order.
_outmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_output.Get((Object)("Links"))));
_phplinklist.Initialize();
_phpnamelist.Initialize();
_keys = _outmap.Keys();
_keyindex = 0;
_keycount = _keys.getSize();
for (; _keyindex < _keycount;_keyindex++){
_k = BA.ObjectToString(_keys.Get(_keyindex));
_phpnamelist.Add((Object)(_k));
_phplinklist.Add(_outmap.Get((Object)(_k)));
 }
;
_payedid.Initialize();
_payedlink.Initialize();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_payedlist = new anywheresoftware.b4a.objects.collections.List();
_payedmap = new anywheresoftware.b4a.objects.collections.Map();
// "Payed" is a JSON array string whose objects carry Mid and Link, copied into the two parallel
// paid lists.
_jp.Initialize(BA.ObjectToString(_output.Get((Object)("Payed"))));
_payedlist = _jp.NextArray();
_limit = (int) (_payedlist.getSize()-1);
for (_index = 0;_index <= _limit ;_index++ ) {
_payedmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_payedlist.Get(_index)));
_payedid.Add(_payedmap.Get((Object)("Mid")));
_payedlink.Add(_payedmap.Get((Object)("Link")));
 }
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// When nothing recorded a sender, the reply only updates the lists.
if (mostCurrent._sendersub.getSize()>0) { 
// The first sender entry selects the branch by position among the three names: 0 guide, 1 pay, 2
// account.
switch (BA.switchObjectToInt(mostCurrent._sendersub.Get((int) (0)),"guide_Click","Pay","accunt_Click")) {
case 0:
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adress.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The guide opens the URL stored under the name HelpPage in the web view.
mostCurrent._webview1.LoadUrl(BA.ObjectToString(_phplinklist.Get(_phpnamelist.IndexOf((Object)("HelpPage")))));
mostCurrent._sendersub.Initialize();
 break;
case 1:
if ((_usermobile).equals("") == false) { 
// Example: key "12" with paid ids ["7", "12"] gives index 1, so the browser opens the second paid
// link.
_payedindex = _payedid.IndexOf(mostCurrent._sendersub.Get((int) (1)));
if (_payedindex!=-1) { 
mostCurrent._sendersub.Initialize();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_payedlink.Get(_payedindex))));
 }else {
// The sender list is cleared only after this URL is built, because the URL reads the key at index
// 1.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_phplinklist.Get(_phpnamelist.IndexOf((Object)("PayPage"))))+"?Mobile="+_usermobile+"&id="+BA.ObjectToString(mostCurrent._sendersub.Get((int) (1)))));
mostCurrent._sendersub.Initialize();
 };
 }else {
// Without a signed-in account the user is told to sign in first, and the SMS dialog opens.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u062c\u0647\u062a \u062e\u0631\u06cc\u062f \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._sendersub.Initialize();
_sendverifysms();
 };
 break;
case 2:
mostCurrent._sendersub.Initialize();
_sendverifysms();
 break;
}
;
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._setar20 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._setar16 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._kamanche16 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._kamanche24 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ood16 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ood24 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._setar20l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._setar16l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._kamanche24l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._kamanche16l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ood24l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ood16l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._image2cadl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imag2cad = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Starts as an empty array; _activity_create replaces it with the seven labels.
mostCurrent._labels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._labels.length;
int i0 = 0;
for (;i0 < d0;i0++) {
mostCurrent._labels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._guide = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._kharidha = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._prg = new pgWheel();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._getdata = new Drarerex.Kamanche.internetconnection();
mostCurrent._sendsms = new Drarerex.Kamanche.internetconnection();
mostCurrent._checkcode = new Drarerex.Kamanche.internetconnection();
mostCurrent._adress = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._accunt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sendersub = new anywheresoftware.b4a.objects.collections.List();
// These static fields are reset for each new instance, so a pending code prompt does not carry
// over to a new window.
mostCurrent._mobileforveryfi = "";
mostCurrent._showcheckcode = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _guide_click() throws Exception{
mostCurrent._sendersub.Initialize();
mostCurrent._sendersub.Add((Object)("guide_Click"));
// The connection is set up only on first use, with the GetData prefix.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._getdata.IsInitialized())) { 
mostCurrent._getdata._initialize(processBA,getObject(),"GetData");
 };
// Same parameters as the account query, with Page=Guide.
mostCurrent._getdata._executeremotequery("Mobile="+mostCurrent._usermobile+"&Page=Guide&AndriodId="+mostCurrent._main._android+"&"+"MobileInfo="+"Operator:"+mostCurrent._phone.GetNetworkOperatorName()+"_"+"Manufacturer:"+mostCurrent._phone.getManufacturer()+"_"+"Model:"+mostCurrent._phone.getModel()+" "+mostCurrent._phone.getProduct()+"_"+"SdkVersion:"+BA.NumberToString(mostCurrent._phone.getSdkVersion())+"&"+"VersionCode="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"GetData");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imag2cad_click() throws Exception{
String _sd = "";
int _choice = 0;
int _r = 0;
_sd = "";
_choice = 0;
_r = 0;
// The zip from the assets is copied into an app-specific external folder.
_sd = new RuntimePermissions().GetSafeDirDefaultExternal("Moh3nDesigned");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sd,"img2cad.zip")==anywheresoftware.b4a.keywords.Common.True) { 
// If the file already exists the user is asked first; a positive answer saves a copy with a random
// numeric prefix, for example 42img2cad.zip.
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0627\u0645 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a\u060c \u0622\u06cc\u0627 \u0628\u0635\u0648\u0631\u062a \u0641\u0627\u06cc\u0644 \u062c\u062f\u06cc\u062f \u0630\u062e\u06cc\u0631\u0647 \u06af\u0631\u062f\u062f\u061f"),BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u062a\u06a9\u0631\u0627\u0631\u06cc"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_r = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (1000));
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img2cad.zip",_sd,BA.NumberToString(_r)+"img2cad.zip");
// Success is reported only when the copied file can be found afterwards.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sd,BA.NumberToString(_r)+"img2cad.zip")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u062f\u0631 \u0622\u062f\u0631\u0633 \u0632\u06cc\u0631 \u06a9\u067e\u06cc \u0634\u062f \n"+_sd),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u06a9\u067e\u06cc \u0646\u0634\u062f "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img2cad.zip",_sd,"img2cad.zip");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sd,"img2cad.zip")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u062f\u0631 \u0622\u062f\u0631\u0633 \u0632\u06cc\u0631 \u06a9\u067e\u06cc \u0634\u062f \n"+_sd),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _lsettextsize(anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
anywheresoftware.b4a.objects.StringUtils _st = null;
int _fontsize = 0;
// Starts at size 20 and lowers it by 2 while the measured text height exceeds the label. Example:
// a 100 px label whose text measures 130 px at 20, 115 at 18 and 98 at 16 ends at 16.
_label.setTextSize((float) (20));
_st = new StringUtils();
_fontsize = (int) (20);
// shrink the text until it fits the label's height
while (_st.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_label.getText()))>_label.getHeight()) {
_fontsize = (int) (_fontsize-2);
_label.setTextSize((float) (_fontsize));
 }
;
return "";
}
public static String  _pay(String _key) throws Exception{
mostCurrent._sendersub.Initialize();
// Records ["Pay", key] so that case 1 in _getdata_output reads the key at index 1.
mostCurrent._sendersub.Add((Object)("Pay"));
mostCurrent._sendersub.Add((Object)(_key));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._getdata.IsInitialized())) { 
mostCurrent._getdata._initialize(processBA,getObject(),"GetData");
 };
// Same parameters as the other queries, with Page=Pay.
mostCurrent._getdata._executeremotequery("Mobile="+mostCurrent._usermobile+"&Page=Pay&AndriodId="+mostCurrent._main._android+"&"+"MobileInfo="+"Operator:"+mostCurrent._phone.GetNetworkOperatorName()+"_"+"Manufacturer:"+mostCurrent._phone.getManufacturer()+"_"+"Model:"+mostCurrent._phone.getModel()+" "+mostCurrent._phone.getProduct()+"_"+"SdkVersion:"+BA.NumberToString(mostCurrent._phone.getSdkVersion())+"&"+"VersionCode="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"GetData");
return "";
}
public static String  _pay_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The clicked view's Tag, converted to a string, is used as the item key.
_b.setObject((View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pay(BA.ObjectToString(_b.getTag()));
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process: creates the shared lists and starts with no account.
_phplinklist = new anywheresoftware.b4a.objects.collections.List();
_phpnamelist = new anywheresoftware.b4a.objects.collections.List();
_payedid = new anywheresoftware.b4a.objects.collections.List();
_payedlink = new anywheresoftware.b4a.objects.collections.List();
_usermobile = "";
return "";
}
public static String  _sendsms_done(String _output) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_output),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
// The flag is set before the dialog opens, so a resume in between still leads back to the code
// entry.
_showcheckcode = anywheresoftware.b4a.keywords.Common.True;
_checkveryficode();
return "";
}
public static String  _sendsms_error(String _e) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// A failed SMS request cancels the pending code prompt.
_showcheckcode = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("21900547","SendSMS_Error : "+_e,0);
return "";
}
public static String  _sendverifysms() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _d2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.EditTextWrapper _mobilein = null;
int _margin = 0;
int _gap = 0;
int _left = 0;
int _width = 0;
int _base = 0;
int _choice = 0;
_d2 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_margin = 0;
_gap = 0;
_left = 0;
_width = 0;
_margin = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_gap = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240));
_p.Initialize(mostCurrent.activityBA,"");
_mobilein = new anywheresoftware.b4a.objects.EditTextWrapper();
_mobilein.Initialize(mostCurrent.activityBA,"");
_mobilein.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_mobilein.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mobilein.setTextSize((float) (15));
_mobilein.setHint("");
_mobilein.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mobilein.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mobilein.setInputType(_mobilein.INPUT_TYPE_NUMBERS);
_p.AddView((android.view.View)(_mobilein.getObject()),_left,_margin,_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_base = (int) (_margin+_mobilein.getHeight()+_gap);
_d2.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),(int) (_base+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_gap));
_choice = 0;
_choice = _d2.Show("\u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f","\u062b\u0628\u062a","","\u0644\u063a\u0648",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Only an entry of exactly 11 characters is sent; any other length just hides the keyboard.
if (_mobilein.getText().length()==11) { 
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a"),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sendsms.IsInitialized())) { 
mostCurrent._sendsms._initialize(processBA,getObject(),"SendSMS");
 };
// Kept for the code step, which sends it as MobileForVeryfi.
_mobileforveryfi = _mobilein.getText();
mostCurrent._sendsms._executeremotequery("AndriodId="+mostCurrent._main._android+"&"+"Mobile="+_mobilein.getText()+"&"+"MobileInfo="+"Operator:"+mostCurrent._phone.GetNetworkOperatorName()+"_"+"Manufacturer:"+mostCurrent._phone.getManufacturer()+"_"+"Model:"+mostCurrent._phone.getModel()+" "+mostCurrent._phone.getProduct()+"_"+"SdkVersion:"+BA.NumberToString(mostCurrent._phone.getSdkVersion())+"&"+"VersionCode="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),"SendSMS");
 }else {
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
 };
 }else {
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
 };
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Sets the address label to a fixed caption, not the URL of the page that finished loading.
mostCurrent._adress.setText(BA.ObjectToCharSequence("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0645\u062f\u0644 \u0647\u0627"));
return "";
}

/**
 * Holds the posting instance weakly and raises resume only if that instance is still current when
 * the message runs, so a resume queued by an instance that has since paused is dropped.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        models current = mostCurrent;
        if (current == null || current != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (models) Resume **");
        // Checked again after logging, before the event is raised.
        if (current != mostCurrent)
            return;
        processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
    }
}

/**
 * run uses the keyCode field for the posted Back path; runDirectly serves the synchronous path.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;
    public void run() {
        runDirectly(keyCode);
    }
    public boolean runDirectly(int keyCode) {
        Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null result from activity_keypress counts as handled.
        if (handled == null || handled == true)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}

private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // The item's title is passed as the event sender.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}

/**
 * Polls every 5 ms until the root layout has a width, then pins its layout params to the measured
 * size and runs the one-time setup.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        // Setup already ran for this creation.
        if (afterFirstLayout)
            return;
        // No current instance, so polling stops.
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
}
