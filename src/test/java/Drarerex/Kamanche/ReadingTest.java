/*
 * Follows the reading path from main through fehrest's contents list to pages, and inspects the
 * entry views pages builds for a chapter. Helpers split those views into texts, skipping empty
 * ones, and pictures, known by a 300-pixel-wide bitmap background. Two tests rewrite the third
 * chapter in the app's database before opening it, which needs main to have run first.
 */
package Drarerex.Kamanche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadingTest extends AppTestBase {
    /** From the menu, opens the contents and picks the chapter at position. */
    static pages openChapter(int position) {
        main menu = start(main.class, null);
        view(menu, R.id.iv_fehrest).performClick();
        ListView list = view(next(fehrest.class), R.id.listview1);
        // The clicked view is null; position and id both carry the chapter index.
        list.performItemClick(null, position, position);
        return next(pages.class);
    }

    /** The views that show the chapter's entries: their texts, and the bitmaps of the pictures. */
    static List<View> entries() {
        // Reads pages.mostCurrent, so it describes the page opened last; the entries live in the
        // first child of the scroll view's panel.
        ViewGroup panel = (ViewGroup) pages.mostCurrent._scrollview1.getPanel().getObject().getChildAt(0);
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            // _panel1 sits among the entries but is not one, so it is skipped by identity.
            if (panel.getChildAt(i) != pages.mostCurrent._panel1.getObject())
                views.add(panel.getChildAt(i));
        }
        return views;
    }

    /** Stores text as the third chapter's, in the database that main copied on its first run. */
    static void setThirdChapter(String text) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(main.processBA.context.getFilesDir(), "DataBase.db").toString(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // No WHERE clause, so every row of t3 gets the text in f2.
            db.execSQL("UPDATE t3 SET f2 = ?", new Object[] {text});
        }
    }

    static List<String> texts(List<View> entries) {
        List<String> texts = new ArrayList<String>();
        for (View v : entries) {
            // Every entry is cast to TextView, so picture entries must be TextViews too; their
            // empty text keeps them out of the list.
            if (((TextView) v).getText().length() > 0)
                texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    static int pictures(List<View> entries) {
        int pictures = 0;
        for (View v : entries) {
            if (v.getBackground() instanceof BitmapDrawable) {
                // A picture of another width fails the test rather than being counted.
                assertEquals(300, ((BitmapDrawable) v.getBackground()).getBitmap().getWidth());
                pictures++;
            }
        }
        return pictures;
    }

    @Test
    public void contentsListTheChaptersAndTheSecondOpensWithItsTextAndPicture() {
        main menu = start(main.class, null);
        view(menu, R.id.iv_fehrest).performClick();
        ListView list = view(next(fehrest.class), R.id.listview1);
        assertEquals(3, list.getCount());
        assertEquals("آشنایی با ساز", list.getItemAtPosition(1));

        list.performItemClick(null, 1, 1);
        next(pages.class);
        assertEquals(1, fehrest._position1);
        assertEquals("آشنایی با ساز", pages.mostCurrent._subjectlabel.getText());
        // "pic1.png#$..." shows the picture and its text; " " is too short to show
        assertEquals(Arrays.asList("تصویر نمونه کمانچه", "کاسه، دسته و سیم ها اجزای اصلی ساز هستند.", "پایان متن نمونه فصل دوم."),
                texts(entries()));
        assertEquals(1, pictures(entries()));
    }

    @Test
    public void aPictureAloneShowsAndOneLetterEntriesDoNot() {
        start(main.class, null);
        // Split on !@ this is a, pic1.png#$ and b once trimmed: the one-letter texts show nothing
        // and the picture has no caption after #$, so no text shows and one picture does.
        setThirdChapter("a!@pic1.png#$!@ b ");
        openChapter(2);
        List<View> entries = entries();
        assertTrue(texts(entries).isEmpty());
        assertEquals(1, pictures(entries));
    }

    @Test
    public void aChapterOfTwentySixEntriesShowsThemAll() {
        start(main.class, null);
        List<String> entries = new ArrayList<String>();
        for (int i = 0; i < 26; i++)
            entries.add("entry " + i);
        // The same !@ separator; all 26 must come back, in order.
        setThirdChapter(String.join("!@", entries));
        openChapter(2);
        assertEquals(entries, texts(entries()));
    }

    @Test
    public void theSubPageLayoutKeepsItsPanelWithinTheScreen() throws Exception {
        pages page = openChapter(0);
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(page.activityBA, "");
        page._scrollview1.getPanel().AddView(panel.getObject(), 0, 0, 720, 1280);
        // The panel measured against the 1280 height is page._panel1 as it stands after
        // LoadLayout.
        panel.LoadLayout("SubPage", page.activityBA);
        assertTrue(page._panel1.getHeight() < 1280);
    }
}
