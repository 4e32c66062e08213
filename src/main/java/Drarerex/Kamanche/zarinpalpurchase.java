/*
 * Runs a two-step ZarinPal payment over HTTP. _startpayment posts a JSON request, and _jobdone
 * turns the reply into an authority, a gateway URL and a VIEW intent for the caller. Later,
 * _verificationpayment checks the callback intent and posts a verify request, whose reply also
 * goes through _jobdone. Results reach the owner through subs named _event plus a suffix, called
 * on _target. The request being paid is kept in _vpayment, so _initialize, then _startpayment,
 * must run before verification on the same instance.
 */
package Drarerex.Kamanche;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so HTTP job completions are routed back through callSub.
 */
public class zarinpalpurchase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub-name-to-method table is static, so it is loaded from the class once and shared by
     * every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call; later calls reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.Kamanche.zarinpalpurchase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Whether invoked reflectively in shell mode or raised as an event, class_globals resets
        // every field default on each initialization.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", zarinpalpurchase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Key names used in the JSON bodies sent to the payment API.
 */
public String _merchant_id_params = "";
public String _amount_params = "";
public String _description_params = "";
public String _callback_url_params = "";
public String _authority_params = "";
public String _metadata_params = "";
public String _payment_gateway_url = "";
public String _payment_get_authority_url = "";
public String _verification_payment_url = "";
/**
 * The current payment request is replaced by _startpayment, gets its Authority from the request
 * reply, and is read again during verification.
 */
public Drarerex.Kamanche.zarinpalpurchase._zpaymentrequest _vpayment = null;
public Object _target = null;
public String _event = "";
public Drarerex.Kamanche.main _main = null;
public Drarerex.Kamanche.models _models = null;
public Drarerex.Kamanche.pages _pages = null;
public Drarerex.Kamanche.setting _setting = null;
public Drarerex.Kamanche.fehrest _fehrest = null;
public Drarerex.Kamanche.aboutus _aboutus = null;
public Drarerex.Kamanche.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_merchant_id_params = "merchant_id";
_amount_params = "amount";
_description_params = "description";
_callback_url_params = "callback_url";
_authority_params = "authority";
_metadata_params = "metadata";
// The gateway URL has the returned authority appended to form the page the user opens.
_payment_gateway_url = "https://www.zarinpal.com/pg/StartPay/";
_payment_get_authority_url = "https://api.zarinpal.com/pg/v4/payment/request.json";
_verification_payment_url = "https://api.zarinpal.com/pg/v4/payment/verify.json";
_vpayment = new Drarerex.Kamanche.zarinpalpurchase._zpaymentrequest();
_event = "";
_target = new Object();
return "";
}
/**
 * The body holds merchant id, amount, description, callback URL and metadata; Email, Mobile and
 * Authority are not included.
 */
public String  _getpaymentrequestjson(Drarerex.Kamanche.zarinpalpurchase._zpaymentrequest _zp) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(__c.createMap(new Object[]{(Object)(_merchant_id_params),(Object)(_zp.MerchantID),(Object)(_amount_params),(Object)(_zp.Amount),(Object)(_description_params),(Object)(_zp.Description),(Object)(_callback_url_params),(Object)(_zp.CallbackURL),(Object)(_metadata_params),(Object)(_zp.Metadata.getObject())}));
return _json.ToString();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _event2,Object _target2) throws Exception{
// innerInitialize resets _event and _target to defaults, so the two assignments must come after
// it.
innerInitialize(_ba);
_event = _event2;
_target = _target2;
return "";
}
/**
 * Handles both HTTP jobs by name. On success the body is parsed as a JSON object with a data map
 * and an errors list.
 */
public String  _jobdone(Drarerex.Kamanche.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapjson = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _errors = null;
Drarerex.Kamanche.zarinpalpurchase._resultpaymentrequest _r = null;
anywheresoftware.b4a.objects.IntentWrapper _it = null;
String _weburl = "";
Drarerex.Kamanche.zarinpalpurchase._resultverificationpayment _r2 = null;
int _code = 0;
if (_job._success) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_mapjson = new anywheresoftware.b4a.objects.collections.Map();
_mapjson = _parser.NextObject();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapjson.Get((Object)("data"))));
_errors = new anywheresoftware.b4a.objects.collections.List();
_errors.setObject((java.util.List)(_mapjson.Get((Object)("errors"))));
// The name StartPayment maps to case 0 and VerificationPayment to case 1; no case runs for any
// other name.
switch (BA.switchObjectToInt(_job._jobname,"StartPayment","VerificationPayment")) {
case 0: {
// Only an empty errors list counts as success. Otherwise a message box is shown and no result
// event is raised.
if (_errors.getSize()==0) { 
_r = new Drarerex.Kamanche.zarinpalpurchase._resultpaymentrequest();
_r.Initialize();
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_weburl = "";
// gateway page for the authority returned by the request call
_weburl = _payment_gateway_url+BA.ObjectToString(_data.Get((Object)("authority")))+"?";
_it.Initialize("android.intent.action.VIEW",_weburl);
_r.authority = BA.ObjectToString(_data.Get((Object)("authority")));
_r.Intent = _it;
_r.code = (int)(BA.ObjectToNumber(_data.Get((Object)("code"))));
_r.Url = _weburl;
// The authority is stored so verification can compare it with the callback's Authority parameter.
_vpayment.Authority = _r.authority;
__c.CallSubNew2(ba,_target,_event+"_ResultPaymentRequest",(Object)(_r));
 }else {
__c.Msgbox(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u067e\u0627\u0631\u0627\u0645\u062a\u0631 \u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u06cc"),BA.ObjectToCharSequence(""),getActivityBA());
 };
 break; }
case 1: {
_r2 = new Drarerex.Kamanche.zarinpalpurchase._resultverificationpayment();
_r2.Initialize();
_r2.IsPaymentSuccess = __c.False;
_r2.RefId = BA.ObjectToString(__c.Null);
if (_errors.getSize()==0) { 
_code = (int)(BA.ObjectToNumber(_data.Get((Object)("code"))));
// Codes 100 and 101 both count as success; any other code keeps the defaults set above.
if (_code==100 || _code==101) { 
_r2.IsPaymentSuccess = __c.True;
_r2.RefId = BA.ObjectToString(_data.Get((Object)("ref_id")));
 };
 };
_r2.Payment = _vpayment;
__c.CallSubDelayed2(ba,_target,_event+"_ResultVerificationPayment",(Object)(_r2));
 break; }
}
;
 }else {
// When the HTTP call itself fails, the caller still gets a result event, with empty fields.
switch (BA.switchObjectToInt(_job._jobname,"StartPayment","VerificationPayment")) {
case 0: {
_r = new Drarerex.Kamanche.zarinpalpurchase._resultpaymentrequest();
_r.Initialize();
_r.authority = BA.ObjectToString(__c.Null);
// The intent wrapper is left holding a null Intent.
_r.Intent.setObject((android.content.Intent)(__c.Null));
_r.code = 0;
_r.Url = BA.ObjectToString(__c.Null);
__c.CallSubDelayed2(ba,_target,_event+"_ResultPaymentRequest",(Object)(_r));
 break; }
case 1: {
_r2 = new Drarerex.Kamanche.zarinpalpurchase._resultverificationpayment();
_r2.Initialize();
_r2.IsPaymentSuccess = __c.False;
_r2.RefId = BA.ObjectToString(__c.Null);
_r2.Payment = _vpayment;
__c.CallSubDelayed2(ba,_target,_event+"_ResultVerificationPayment",(Object)(_r2));
 break; }
}
;
 };
// The job is released after either branch, whatever the outcome.
_job._release();
return "";
}
/**
 * The authority request is posted here; its reply arrives in _jobdone under the job name
 * StartPayment.
 */
public String  _startpayment(Drarerex.Kamanche.zarinpalpurchase._zpaymentrequest _zpay) throws Exception{
Drarerex.Kamanche.httpjob _job1 = null;
_job1 = new Drarerex.Kamanche.httpjob();
_job1._initialize(ba,"StartPayment",this);
// _vpayment is set before the post so _jobdone can store the returned authority on it.
_vpayment = _zpay;
_job1._poststring(_payment_get_authority_url,_getpaymentrequestjson(_zpay));
// The content type is set after _poststring, on the request that call prepared.
_job1._getrequest().SetContentType("application/json");
return "";
}
/**
 * Expects the intent from the gateway redirect. A null or uninitialized intent, a missing Uri, no
 * _vpayment or a non-hierarchical Uri all return without a request or an event.
 */
public String  _verificationpayment(anywheresoftware.b4a.objects.IntentWrapper _intentdata) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Drarerex.Kamanche.httpjob _job2 = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
Drarerex.Kamanche.zarinpalpurchase._resultverificationpayment _r2 = null;
if (_intentdata== null || __c.Not(_intentdata.IsInitialized())) { 
// no intent to verify
}else {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _intentdata.getObject();
// the callback Uri carried by the intent
_r.Target = _r.RunMethod("getData");
if (_r.Target!= null && _vpayment!= null) { 
// getQueryParameter on android.net.Uri throws for opaque Uris, hence this check.
if (BA.ObjectToBoolean(_r.RunMethod("isHierarchical"))) { 
// report a failed payment when the authority differs or the status is not OK
if (__c.Not((BA.ObjectToString(_r.RunMethod2("getQueryParameter","Authority","java.lang.String"))).equals(_vpayment.Authority)) || __c.Not(_r.RunMethod2("getQueryParameter","Status","java.lang.String").equals("OK"))) { 
_r2 = new Drarerex.Kamanche.zarinpalpurchase._resultverificationpayment();
_r2.Initialize();
_r2.IsPaymentSuccess = __c.False;
_r2.RefId = BA.ObjectToString(__c.Null);
_r2.Payment = _vpayment;
__c.CallSubDelayed2(ba,_target,_event+"_ResultVerificationPayment",(Object)(_r2));
return "";
 };
_job2 = new Drarerex.Kamanche.httpjob();
_job2._initialize(ba,"VerificationPayment",this);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The verify body is built from the stored request: authority, merchant id and amount.
_json.Initialize(__c.createMap(new Object[]{(Object)(_authority_params),(Object)(_vpayment.Authority),(Object)(_merchant_id_params),(Object)(_vpayment.MerchantID),(Object)(_amount_params),(Object)(_vpayment.Amount)}));
_job2._poststring(_verification_payment_url,_json.ToString());
_job2._getrequest().SetContentType("application/json");
 };
 };
 };
return "";
}

/**
 * Only JOBDONE is dispatched, and other names return SubNotFound. The sender is stored in
 * BA.senderHolder before dispatch.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((Drarerex.Kamanche.httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}
/**
 * Filled by _jobdone. On HTTP failure code is 0 and the intent wraps null.
 */
public static class _resultpaymentrequest{
public boolean IsInitialized;
public int code;
public String authority;
public String Url;
public anywheresoftware.b4a.objects.IntentWrapper Intent;
public void Initialize() {
IsInitialized = true;
code = 0;
authority = "";
Url = "";
Intent = new anywheresoftware.b4a.objects.IntentWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Describes the payment supplied by the caller. Authority is filled in after the request step.
 */
public static class _zpaymentrequest{
public boolean IsInitialized;
public String MerchantID;
public long Amount;
public String Description;
public anywheresoftware.b4a.objects.collections.Map Metadata;
public String CallbackURL;
public String Email;
public String Mobile;
public String Authority;
public void Initialize() {
IsInitialized = true;
MerchantID = "";
Amount = 0L;
Description = "";
Metadata = new anywheresoftware.b4a.objects.collections.Map();
CallbackURL = "";
Email = "";
Mobile = "";
Authority = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The verification outcome. Payment is the stored request, and RefId is set from the reply only
 * for codes 100 or 101.
 */
public static class _resultverificationpayment{
public boolean IsInitialized;
public boolean IsPaymentSuccess;
public String RefId;
public Drarerex.Kamanche.zarinpalpurchase._zpaymentrequest Payment;
public void Initialize() {
IsInitialized = true;
IsPaymentSuccess = false;
RefId = "";
Payment = new Drarerex.Kamanche.zarinpalpurchase._zpaymentrequest();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
