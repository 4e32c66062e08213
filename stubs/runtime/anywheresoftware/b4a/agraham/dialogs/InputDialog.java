// Stand-in for the Dialogs library's InputDialog: only its CustomDialog2, a modal dialog that shows
// a given view.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    public static class CustomDialog2 {
        private View view;
        private int width, height;

        public void AddView(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        /** Waits until a button is pressed and returns its DialogResponse. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            FrameLayout holder = new FrameLayout(ba.activityContext());
            holder.addView(view, new FrameLayout.LayoutParams(width, height));
            return Msgbox.showModal(new AlertDialog.Builder(ba.activityContext()).setTitle(title).setView(holder), positive, cancel, negative);
        }
    }
}
