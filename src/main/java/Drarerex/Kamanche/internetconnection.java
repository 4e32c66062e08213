/*
 * Sends a form-posted query to one of three server scripts and turns the JSON reply into calls on
 * a caller-supplied target object. _initialize stores that target and an event prefix.
 * _executeremotequery starts an httpjob named after the request kind, and the job's completion
 * returns through callSub to _jobdone. _jobdone reads the first element of the reply array as a
 * map, calls the target's sub named prefix plus _Output, _Done or _Error, and shows a message box
 * on some paths.
 */
package Drarerex.Kamanche;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class internetconnection extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance fills it from its ba, and
     * later BA constructors receive it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Setup runs once per instance; a repeated _initialize call keeps the existing ba.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.Kamanche.internetconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode resets the globals through reflection, otherwise through the class_globals
        // event; either way _class_globals runs and overwrites the two fields below.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", Drarerex.Kamanche.internetconnection.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _activityforrun = null;
public String _eventforshowresult = "";
public Drarerex.Kamanche.main _main = null;
public Drarerex.Kamanche.models _models = null;
public Drarerex.Kamanche.pages _pages = null;
public Drarerex.Kamanche.setting _setting = null;
public Drarerex.Kamanche.fehrest _fehrest = null;
public Drarerex.Kamanche.aboutus _aboutus = null;
public Drarerex.Kamanche.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_activityforrun = new Object();
_eventforshowresult = "";
return "";
}
public String  _executeremotequery(String _rquery,String _requestkind) throws Exception{
Drarerex.Kamanche.httpjob _job = null;
_job = new Drarerex.Kamanche.httpjob();
 // the job is named after the request kind so JobDone can tell the replies apart
_job._initialize(ba,_requestkind,this);
// Only the three kinds below post anything; any other string maps to -1, so the job is created but
// never sent.
switch (BA.switchObjectToInt(_requestkind,"GetData","SendSMS","CheckCode")) {
case 0:
_job._poststring(("https://api.example/GetData_PLACEHOLDER.php"),_rquery);
 break;
case 1:
// The script address is found by position: the index of the name in _models._phpnamelist picks the
// entry in _models._phplinklist, so both lists must keep the same order.
_job._poststring(BA.ObjectToString(_models._phplinklist.Get(_models._phpnamelist.IndexOf((Object)("SendSMS")))),_rquery);
 break;
case 2:
_job._poststring(BA.ObjectToString(_models._phplinklist.Get(_models._phpnamelist.IndexOf((Object)("CheckCode")))),_rquery);
 break;
}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _ref,String _showresult) throws Exception{
// This must run before the two assignments, because innerInitialize resets the fields through
// _class_globals and would wipe a target or prefix set earlier.
innerInitialize(_ba);
_activityforrun = _ref;
_eventforshowresult = _showresult;
return "";
}
public String  _jobdone(Drarerex.Kamanche.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jspr = null;
anywheresoftware.b4a.objects.collections.List _replylist = null;
anywheresoftware.b4a.objects.collections.Map _omap = null;
if (_job._success) { 
_jspr = new anywheresoftware.b4a.objects.collections.JSONParser();
_replylist = new anywheresoftware.b4a.objects.collections.List();
_omap = new anywheresoftware.b4a.objects.collections.Map();
_replylist.Initialize();
switch (BA.switchObjectToInt(_job._jobname,"GetData","SendSMS","CheckCode")) {
case 0:
_jspr.Initialize(_job._getstring());
// Only the first element of the top-level JSON array is used; for example, [{"Done":"1"}]
// dispatches, while [] falls to the else branch with the raw body.
_replylist = _jspr.NextArray();
if (_replylist.getSize()>0) { 
_omap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_replylist.Get((int) (0))));
if (_omap.ContainsKey((Object)("UserPm"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_omap.Get((Object)("UserPm"))),BA.ObjectToCharSequence(""),getActivityBA());
 };
// Done must equal the string "1". With prefix Login, the whole map goes to Login_Output; otherwise
// ErrorPm goes to Login_Error.
if (_omap.ContainsKey((Object)("Done")) && (_omap.Get((Object)("Done"))).equals((Object)("1"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Output",(Object)(_omap));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",_omap.Get((Object)("ErrorPm")));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("اینترنت خود را بررسی نمایید"),BA.ObjectToCharSequence("خطا"),getActivityBA());
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",(Object)(_job._getstring()));
 };
 break;
case 1:
_jspr.Initialize(_job._getstring());
_replylist = _jspr.NextArray();
if (_replylist.getSize()>0) { 
_omap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_replylist.Get((int) (0))));
// Unlike GetData, a successful SMS reply shows no box and passes the UserPm value itself to _Done.
if (_omap.ContainsKey((Object)("Done")) && (_omap.Get((Object)("Done"))).equals((Object)("1"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Done",_omap.Get((Object)("UserPm")));
 }else {
if (_omap.ContainsKey((Object)("UserPm"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_omap.Get((Object)("UserPm"))),BA.ObjectToCharSequence(""),getActivityBA());
 };
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",_omap.Get((Object)("ErrorPm")));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("اینترنت خود را بررسی نمایید"),BA.ObjectToCharSequence("خطا"),getActivityBA());
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",(Object)(_job._getstring()));
 };
 break;
case 2:
_jspr.Initialize(_job._getstring());
_replylist = _jspr.NextArray();
if (_replylist.getSize()>0) { 
_omap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_replylist.Get((int) (0))));
if (_omap.ContainsKey((Object)("UserPm"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_omap.Get((Object)("UserPm"))),BA.ObjectToCharSequence(""),getActivityBA());
 };
if (_omap.ContainsKey((Object)("Done")) && (_omap.Get((Object)("Done"))).equals((Object)("1"))) { 
// A verified code passes the map's Mobile value to _Done, after any UserPm box.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Done",_omap.Get((Object)("Mobile")));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",_omap.Get((Object)("ErrorPm")));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("اینترنت خود را بررسی نمایید"),BA.ObjectToCharSequence("خطا"),getActivityBA());
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",(Object)(_job._getstring()));
 };
 break;
}
;
 }else {
// On a failed job the _Error sub receives the job's error message rather than a reply body.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("اینترنت خود را بررسی نمایید"),BA.ObjectToCharSequence("خطا"),getActivityBA());
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_activityforrun,_eventforshowresult+"_Error",(Object)(_job._errormessage));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only JOBDONE is dispatched, so the job's completion lands in _jobdone; the sender is stored
// first so the handler can read it.
return BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((Drarerex.Kamanche.httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}
}
