/*
 * Checks what a tap on a model image opens from the models screen: the pay page for the signed-in
 * mobile and that image's id, the download link once ServerStandIns has recorded the purchase,
 * and, when signed out, two dialogs and no browser at all.
 */
package Drarerex.Kamanche;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standins.ServerStandIns;

public class PayTest extends AppTestBase {
    /**
     * Waits for any started activity and takes it with startedIntent, which must remove it, or the
     * second tap would see the first intent again; the intent must be a VIEW.
     */
    static Intent browserOpened() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = startedIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser;
    }

    @Test
    public void eachImageOpensItsPurchasePageAndABoughtOneItsLink() throws Exception {
        String mobile = "09350000001";
        models screen = openModels(mobile);
        view(screen, R.id.kamanche24).performClick();
        assertEquals("https://api.example/PayPage.php?Mobile=" + mobile + "&id=kamanche24", browserOpened().getDataString());
        view(screen, R.id.ood16).performClick();
        assertEquals("https://api.example/PayPage.php?Mobile=" + mobile + "&id=ood16", browserOpened().getDataString());

        // After the purchase is recorded with a link, the same tap opens that link rather than the
        // pay page.
        ServerStandIns.recordPurchase(mobile, "kamanche24", "https://api.example/Download.php?id=kamanche24");
        view(screen, R.id.kamanche24).performClick();
        assertEquals("https://api.example/Download.php?id=kamanche24", browserOpened().getDataString());
    }

    @Test
    public void signedOutTheMessageAndTheSignInDialogShowInstead() throws Exception {
        models screen = openModels("");
        // The first dialog is answered positive and the sign-in dialog negative, so sign-in is
        // declined.
        List<AlertDialog> asked = answer(BUTTON_POSITIVE, BUTTON_NEGATIVE);
        view(screen, R.id.setar20).performClick();
        waitUntil(() -> asked.size() == 2 && !asked.get(1).isShowing());
        assertEquals("جهت خرید ابتدا باید وارد حساب کاربری خود شوید", shadowOf(asked.get(0)).getMessage());
        assertEquals("برای ورود به حساب شماره موبایل خود را وارد نمایید", shadowOf(asked.get(1)).getTitle());
        assertNull(startedIntent());
    }
}
