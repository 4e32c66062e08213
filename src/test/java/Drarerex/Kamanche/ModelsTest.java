/*
 * Checks the models screen opened signed out: its captions and hidden views on start, the guide
 * button's help page in a web view, and the back key closing that page without finishing the
 * activity. A second test sends SendSMS queries through an internetconnection bound to models and
 * recognises each failure only by the line its error sub logs.
 */
package Drarerex.Kamanche;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;

import java.util.List;

public class ModelsTest extends AppTestBase {
    /**
     * What _accunt shows when openModels gets an empty mobile; SignInTest compares against it to
     * tell that the user is signed out.
     */
    static final String SIGN_IN = "برای ورود به حساب کلیک کنید";

    @Test
    public void modelsShowAndTheGuideOpensTheHelpPage() throws Exception {
        models screen = openModels("");
        for (int caption : new int[] {R.id.setar20l, R.id.setar16l, R.id.kamanche24l, R.id.kamanche16l, R.id.ood24l, R.id.ood16l, R.id.image2cadl})
            assertTrue(view(screen, caption).isShown());
        assertEquals(SIGN_IN, screen._accunt.getText());
        assertFalse(screen._prg.getObject().isShown());
        WebView web = view(screen, R.id.webview1);
        assertFalse(web.isShown());

        view(screen, R.id.guide).performClick();
        waitUntil(web::isShown);
        assertEquals("https://api.example/HelpPage.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(view(screen, R.id.adress).isShown());
        // Robolectric's web view never calls its client itself, so onPageFinished is called by
        // hand; the title checked next comes from this callback.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://api.example/HelpPage.html");
        assertEquals("راهنمای استفاده از مدل ها", screen._adress.getText());

        // With the help page open, back must hide both the web view and _adress and leave the
        // activity running.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(web.isShown() || view(screen, R.id.adress).isShown());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyArrayDoneNotOneOrAFailedRequestReachTheErrorSub() throws Exception {
        openModels("");
        models._phpnamelist.Add("SendSMS");
        // The link is expected at index 0, which the last case replaces to make the request fail.
        models._phplinklist.Add("https://api.example/SendSMS.php");
        internetconnection sms = new internetconnection();
        sms._initialize(models.processBA, models.getObject(), "SendSMS");

        // the stand-in finds nothing for a request without a mobile
        List<AlertDialog> checkInternet = answer(BUTTON_POSITIVE);
        // No Mobile field: the reply is an empty array, and even that reaches the error sub,
        // logged as [].
        sms._executeremotequery("AndriodId=1", "SendSMS");
        waitUntil(() -> logged("SendSMS_Error : []"));
        assertEquals(1, checkInternet.size());

        sms._executeremotequery("Mobile=123", "SendSMS");
        waitUntil(() -> logged("SendSMS_Error : شماره موبایل نادرست است"));

        models._phplinklist.getObject().set(0, "https://api.example/missing.php");
        checkInternet = answer(BUTTON_POSITIVE);
        sms._executeremotequery("Mobile=09123456789", "SendSMS");
        waitUntil(() -> logged("SendSMS_Error : Not Found"));
        assertEquals(1, checkInternet.size());
    }
}
