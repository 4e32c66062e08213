/*
 * Drives _accunt on the models screen: signed out it asks for a mobile, tells that the code was
 * sent and asks for the code, and signed in it asks whether to sign out. Each test pre-answers the
 * dialogs in order through answer, then checks _accunt's text, smt() and what ServerStandIns
 * received or the app logged.
 */
package Drarerex.Kamanche;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

import standins.ServerStandIns;

public class SignInTest extends AppTestBase {
    /**
     * Eleven digits; the second test shows that a ten-digit one is refused.
     */
    static final String MOBILE = "09123456789";

    @Test
    public void aUserSignsInWithTheCodeAndSignsOutAgain() throws Exception {
        models screen = openModels("");
        // the mobile, the message that the code was sent, then the code
        answer(MOBILE, BUTTON_POSITIVE, BUTTON_POSITIVE, (Supplier<String>) () -> ServerStandIns.codeFor(MOBILE), BUTTON_POSITIVE);
        // The code answer is a Supplier, so it is read only when its dialog is answered, after the
        // request has produced it.
        view(screen, R.id.accunt).performClick();
        waitUntil(() -> MOBILE.equals(screen._accunt.getText()));
        assertEquals(MOBILE, smt());
        assertEquals("حساب کاربری ثبت شد", ShadowToast.getTextOfLatestToast());

        // Signed in, one dialog asks to sign out, and positive agrees.
        answer(BUTTON_POSITIVE);
        view(screen, R.id.accunt).performClick();
        waitUntil(() -> ModelsTest.SIGN_IN.equals(screen._accunt.getText()));
        assertEquals("", smt());
    }

    @Test
    public void aMobileThatIsNotElevenDigitsSendsNothing() throws Exception {
        models screen = openModels("");
        // Cleared so that only requests from this click count.
        ServerStandIns.requests.clear();
        List<AlertDialog> asked = answer("0912345678", BUTTON_POSITIVE);
        view(screen, R.id.accunt).performClick();
        waitUntil(() -> asked.size() == 1 && !asked.get(0).isShowing());
        // Lets work still queued after the dialog closes run before the requests are checked.
        idle();
        assertFalse(ServerStandIns.requests.contains("/SendSMS.php"));
    }

    @Test
    public void aWrongCodeLeavesTheUserSignedOut() throws Exception {
        models screen = openModels("");
        // A trailing 9 makes the code wrong.
        answer(MOBILE, BUTTON_POSITIVE, BUTTON_POSITIVE, (Supplier<String>) () -> ServerStandIns.codeFor(MOBILE) + "9", BUTTON_POSITIVE);
        view(screen, R.id.accunt).performClick();
        waitUntil(() -> logged("CheckCode_Error : کد فعالسازی نادرست است"));
        assertEquals(ModelsTest.SIGN_IN, screen._accunt.getText());
        assertEquals("", smt());
    }

    @Test
    public void answeringNoKeepsTheUserSignedIn() throws Exception {
        models screen = openModels(MOBILE);
        assertEquals(MOBILE, screen._accunt.getText());
        List<AlertDialog> asked = answer(BUTTON_NEGATIVE);
        view(screen, R.id.accunt).performClick();
        waitUntil(() -> asked.size() == 1 && !asked.get(0).isShowing());
        idle();
        assertEquals(MOBILE, smt());
        assertEquals(MOBILE, screen._accunt.getText());
    }
}
