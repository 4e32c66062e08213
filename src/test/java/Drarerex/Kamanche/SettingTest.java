/*
 * Checks the font settings reached from a chapter: a font and size picked there show on the sample
 * text and, after change, on every text of the chapter reopened, while default puts main's stored
 * font and size back. Sizes are compared in pixels through sp.
 */
package Drarerex.Kamanche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class SettingTest extends AppTestBase {
    /**
     * getTextSize gives pixels, so the size in sp is multiplied by scaledDensity: 30 at a
     * scaledDensity of 1.5 gives 45.
     */
    static float sp(View v, float size) {
        return size * v.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void aChangedFontAndSizeShowOnTheChapterReopened() {
        pages chapter = ReadingTest.openChapter(1);
        view(chapter, R.id.seting).performClick();
        // The chapter closes when settings open, so change must start pages again.
        assertTrue(chapter.isFinishing());
        setting settings = next(setting.class);

        ((ListView) view(settings, R.id.fontlist)).performItemClick(null, 3, 3);
        ((SeekBar) view(settings, R.id.fontsize)).setProgress(30);
        EditText sample = view(settings, R.id.edittext1);
        // Font item 3 is expected to give SERIF, and progress 30 a size of 30 sp.
        assertSame(TypefaceWrapper.SERIF, sample.getTypeface());
        assertEquals(sp(sample, 30), sample.getTextSize(), 0.01);

        view(settings, R.id.change).performClick();
        assertTrue(settings.isFinishing());
        next(pages.class);
        assertEquals("آشنایی با ساز", pages.mostCurrent._subjectlabel.getText());
        for (View v : ReadingTest.entries()) {
            // Empty texts are picture entries, so their font is not checked.
            if (((TextView) v).getText().length() == 0)
                continue;
            assertSame(TypefaceWrapper.SERIF, ((TextView) v).getTypeface());
            assertEquals(sp(v, 30), ((TextView) v).getTextSize(), 0.01);
        }
    }

    @Test
    public void defaultPutsTheDefaultsBack() {
        pages chapter = ReadingTest.openChapter(0);
        // Settings read these statics of main when they open, as the 35 on the seek bar shows.
        main._pagefont.setObject(TypefaceWrapper.MONOSPACE);
        main._pagesfontsize = 35;
        view(chapter, R.id.seting).performClick();
        setting settings = next(setting.class);
        assertEquals(35, ((SeekBar) view(settings, R.id.fontsize)).getProgress());

        view(settings, R.id.default_).performClick();
        assertSame(TypefaceWrapper.DEFAULT, main._pagefont.getObject());
        assertEquals(18, main._pagesfontsize);
        assertEquals(18, ((SeekBar) view(settings, R.id.fontsize)).getProgress());
        assertSame(TypefaceWrapper.DEFAULT, ((EditText) view(settings, R.id.edittext1)).getTypeface());
    }
}
