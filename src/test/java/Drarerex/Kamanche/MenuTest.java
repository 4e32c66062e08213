/*
 * Checks main's menu: where its six icons and their labels sit, and what each icon starts, shares
 * or closes.
 */
package Drarerex.Kamanche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class MenuTest extends AppTestBase {
    @Test
    public void menuShowsItsSixIconsAndTheirLabelsWhereTheScriptPutsThem() {
        main menu = start(main.class, null);
        int w = menu.layout.getWidth(), h = menu.layout.getHeight();
        // Icons are squares of a third of the shorter side, cut to an int, e.g. 480 by 800 gives
        // min(158.4, 264), which becomes 158.
        int side = (int) Math.min(0.33 * w, 0.33 * h);
        // icon, its label, and the centre that LS_menu gives the icon (share of width and height)
        Object[][] icons = {{R.id.iv_fehrest, R.id.lbl_fehrest, 0.5, 0.16}, {R.id.contactus, R.id.lbl_contactus, 0.8333, 0.3333},
                {R.id.share, R.id.lbl_share, 0.16667, 0.3333}, {R.id.about, R.id.lbl_about, 0.16667, 0.66667},
                {R.id.iv_favorite, R.id.lbl_favorite, 0.5, 0.8333}, {R.id.iv_quit, R.id.lbl_exit, 0.8333, 0.66667}};
        for (Object[] icon : icons) {
            View v = view(menu, (Integer) icon[0]);
            TextView label = view(menu, (Integer) icon[1]);
            assertEquals(side, v.getWidth());
            assertEquals(side, v.getHeight());
            // Centres are compared within 2 px; each label starts at its icon's left edge,
            // directly under it.
            assertEquals((Double) icon[2] * w, v.getLeft() + side / 2.0, 2);
            assertEquals((Double) icon[3] * h, v.getTop() + side / 2.0, 2);
            assertEquals(v.getLeft(), label.getLeft());
            assertEquals(v.getBottom(), label.getTop());
            assertTrue(label.isShown() && label.getText().length() > 0);
        }
    }

    @Test
    public void eachIconLeadsWhereItShould() {
        main menu = start(main.class, null);
        Object[][] leads = {{R.id.iv_fehrest, fehrest.class}, {R.id.iv_favorite, models.class},
                {R.id.about, aboutus.class}, {R.id.contactus, aboutus.class}};
        // Each startedIntent call takes one intent off the queue, so the checks must follow the
        // click order.
        for (Object[] lead : leads) {
            view(menu, (Integer) lead[0]).performClick();
            assertEquals(((Class<?>) lead[1]).getName(), startedIntent().getComponent().getClassName());
        }

        view(menu, R.id.share).performClick();
        Intent chooser = startedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser whose wrapped SEND intent carries the app name as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Kamanche", share.getStringExtra(Intent.EXTRA_TEXT));

        view(menu, R.id.about).performClick();
        // next starts aboutus, whose text must contain the app name and 1.0.
        String about = ((EditText) view(next(aboutus.class), R.id.edittext1)).getText().toString();
        assertTrue(about, about.contains("Kamanche") && about.contains("1.0"));

        view(menu, R.id.iv_quit).performClick();
        // Quit finishes the menu activity itself.
        assertTrue(menu.isFinishing());
    }
}
