/*
 * Runs zarinpalpurchase's payment request and verification against ServerStandIns with no activity
 * shown. The module reports through a SubDelegator that stores each sub's first argument in
 * results, and request and verify each start a call, then wait for their result key. A test
 * requests first, since verification needs the authority that the request returned.
 */
package Drarerex.Kamanche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import standins.ServerStandIns;

public class ZarinPalTest extends AppTestBase {
    /** The module that gets the results, by sub name. */
    final HashMap<String, Object> results = new HashMap<String, Object>();
    /**
     * JUnit builds a new test object for each test, so each test has its own module and results.
     */
    final zarinpalpurchase zp = new zarinpalpurchase();

    zarinpalpurchase._resultpaymentrequest request() throws Exception {
        // No parent BA, so this BA has its own empty sub table, and results arrive only through
        // the delegator.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "Drarerex.Kamanche", "Drarerex.Kamanche.main");
        // Keys are full sub names such as zp_ResultPaymentRequest, where zp is the event name
        // passed here.
        zp._initialize(ba, "zp", (BA.SubDelegator) (sub, sender, args) -> results.put(sub, args[0]));
        zarinpalpurchase._zpaymentrequest payment = new zarinpalpurchase._zpaymentrequest();
        payment.Initialize();
        payment.MerchantID = "00000000-0000-0000-0000-000000000000";
        payment.Amount = 250000;
        payment.Description = "kamanche24";
        payment.CallbackURL = "kamanche://zarinpal";
        payment.Metadata.Initialize();
        zp._startpayment(payment);
        waitUntil(() -> results.containsKey("zp_ResultPaymentRequest"));
        return (zarinpalpurchase._resultpaymentrequest) results.get("zp_ResultPaymentRequest");
    }

    zarinpalpurchase._resultverificationpayment verify(String authority, String status) throws Exception {
        // Removed first, so a second verify in one test cannot read the previous result.
        results.remove("zp_ResultVerificationPayment");
        IntentWrapper callback = new IntentWrapper();
        // Same scheme and host as CallbackURL, with Authority and Status as the query.
        callback.Initialize("android.intent.action.VIEW", "kamanche://zarinpal?Authority=" + authority + "&Status=" + status);
        zp._verificationpayment(callback);
        waitUntil(() -> results.containsKey("zp_ResultVerificationPayment"));
        return (zarinpalpurchase._resultverificationpayment) results.get("zp_ResultVerificationPayment");
    }

    @Test
    public void aPaymentIsRequestedAndVerifiedOncePaid() throws Exception {
        zarinpalpurchase._resultpaymentrequest requested = request();
        assertEquals(100, requested.code);
        assertEquals("https://www.zarinpal.com/pg/StartPay/" + requested.authority + "?", requested.Url);
        assertEquals(requested.Url, requested.Intent.getObject().getDataString());

        ServerStandIns.markPaid(requested.authority);
        zarinpalpurchase._resultverificationpayment verified = verify(requested.authority, "OK");
        assertTrue(verified.IsPaymentSuccess);
        // RefId is the failure message, so a non-numeric one shows in the report.
        assertTrue(verified.RefId, verified.RefId.matches("\\d+"));
        assertEquals(250000, verified.Payment.Amount);
    }

    @Test
    public void unpaidAWrongAuthorityStatusNotOkOrAFailedRequestIsNoSuccess() throws Exception {
        String authority = request().authority;
        assertFalse(verify(authority, "OK").IsPaymentSuccess);

        ServerStandIns.markPaid(authority);
        // An authority that was never requested fails even though a payment was marked paid.
        assertFalse(verify("A0000000000000000000000000000000000000", "OK").IsPaymentSuccess);
        assertFalse(verify(authority, "NOK").IsPaymentSuccess);
        // Being a public field, it lets the test aim verification at a page that does not exist;
        // the failed request must still raise the result, as not paid.
        zp._verification_payment_url = "https://api.zarinpal.com/pg/v4/payment/missing.json";
        assertFalse(verify(authority, "OK").IsPaymentSuccess);
    }
}
