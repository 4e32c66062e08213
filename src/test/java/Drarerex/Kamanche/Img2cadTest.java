/*
 * Checks the img2cad button on the models screen with no number signed in. A first click copies
 * the bundled img2cad.zip unchanged into the Moh3nDesigned folder. A second click saves another
 * copy under a new name once both dialogs are accepted, and declining saves nothing.
 */
package Drarerex.Kamanche;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class Img2cadTest extends AppTestBase {
    @Test
    public void theFileIsSavedAndARepeatAsksFirst() throws Exception {
        models screen = openModels("");
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Moh3nDesigned");
        byte[] zip;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("img2cad.zip")) {
            zip = in.readAllBytes();
        }

        // Queued before the click, because the dialog blocks the main thread while it waits.
        answer(BUTTON_POSITIVE);
        view(screen, R.id.imag2cad).performClick();
        assertArrayEquals(zip, Files.readAllBytes(new File(dir, "img2cad.zip").toPath()));

        // yes, then the message that it was saved
        answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
        view(screen, R.id.imag2cad).performClick();
        String[] saved = dir.list();
        assertEquals(2, saved.length);
        Arrays.sort(saved);
        // Digits sort before letters, so the numbered copy, e.g. 42img2cad.zip, comes first.
        assertTrue(saved[0], saved[0].matches("[1-9][0-9]{0,2}img2cad\\.zip"));

        answer(BUTTON_NEGATIVE);
        view(screen, R.id.imag2cad).performClick();
        assertEquals(2, dir.list().length);
        // The declined copy ends with exactly this toast, trailing space included.
        assertEquals("فایل کپی نشد ", ShadowToast.getTextOfLatestToast());
    }
}
