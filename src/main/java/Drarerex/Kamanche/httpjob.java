/*
 * Carries one request through its life. _initialize binds the job to a BA and sets its name and
 * the target that later receives it. _poststring builds a POST body and queues the job for
 * httputils2service. That service writes the outcome into _success, _errormessage and _response,
 * and _release later empties the body.
 */
package Drarerex.Kamanche;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request. httputils2service sends it off the main thread; JobDone(job) then comes back to
 * _target on the main thread, with _success, _errormessage and the body for _getstring.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first one to initialize loads the method table, and later ones
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first call, but class_globals is raised on every call, resetting
        // all fields and creating a fresh _req.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.Kamanche.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public String _response = "";
public Drarerex.Kamanche.main _main = null;
public Drarerex.Kamanche.models _models = null;
public Drarerex.Kamanche.pages _pages = null;
public Drarerex.Kamanche.setting _setting = null;
public Drarerex.Kamanche.fehrest _fehrest = null;
public Drarerex.Kamanche.aboutus _aboutus = null;
public Drarerex.Kamanche.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_response = "";
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return _response;
}
/**
 * Must precede _poststring, because the request object is created during this call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * The request is sent later, from the main thread's queue, so its content type can still be set.
 */
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent as its UTF-8 bytes.
_req.InitializePost2(_link,_text.getBytes("UTF8"));
__c.CallSubDelayed2(ba,(Object)(_httputils2service.getObject()),"SubmitJob",this);
return "";
}
/**
 * Only the stored body is emptied; the success flag and error message keep their values.
 */
public String  _release() throws Exception{
_response = "";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
