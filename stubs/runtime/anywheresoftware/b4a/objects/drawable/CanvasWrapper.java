// Stand-in for the B4A runtime's CanvasWrapper: only its BitmapWrapper, a bitmap read from a file.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike B4A's Canvas, this class has no Initialize or drawing methods, only BitmapWrapper.
 */
public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String name) throws IOException {
            try (InputStream in = Common.File.OpenInput(dir, name)) {
                setObject(BitmapFactory.decodeStream(in));
            }
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
