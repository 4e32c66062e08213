/*
 * Keeps one client and a task-id-to-job map for the whole process. _submitjob gives each job the
 * next id and sends its request with that id. The client's response events carry the id back, so
 * _completejob can find the job, copy the outcome onto it and hand it to its target.
 */
package Drarerex.Kamanche;

import anywheresoftware.b4a.BA;

/**
 * Runs httpjob's requests: each is sent off the main thread, and its reply completes the job, which
 * goes back to the job's target as JobDone.
 */
public class httputils2service {
public static BA processBA;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
/**
 * Only ever incremented, so the first job gets id 1 and later jobs get 2, 3 and so on.
 */
public static int _taskcounter = 0;
static {
// Built when the class is first loaded, so the client and map exist before any job is submitted.
processBA = new BA(BA.applicationContext, null, null, "Drarerex.Kamanche", "Drarerex.Kamanche.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_hc.Initialize("hc");
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_taskidtojob.Initialize();
}
public static Class<?> getObject() {
return httputils2service.class;
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage,String _response) throws Exception{
Drarerex.Kamanche.httpjob _job = null;
// The entry is removed as soon as it is read, so each task id completes its job once.
_job = (Drarerex.Kamanche.httpjob)(_taskidtojob.Get((Object)(_taskid)));
_taskidtojob.Remove((Object)(_taskid));
_job._success = _success;
_job._errormessage = _errormessage;
_job._response = _response;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_job._target,"JobDone",(Object)(_job));
return "";
}
public static String  _hc_responseerror(String _response,String _reason,int _statuscode,int _taskid) throws Exception{
// On failure the reason becomes the error message, and whatever body came back is still stored on
// the job.
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_reason,_response);
return "";
}
public static String  _hc_responsesuccess(String _response,int _taskid) throws Exception{
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.True,"",_response);
return "";
}
public static String  _submitjob(Drarerex.Kamanche.httpjob _job) throws Exception{
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
_hc.Execute(processBA,_job._req,_taskcounter);
return "";
}
}
