// Stand-in for the B4A runtime's Msgbox: modal dialogs, which wait on the main thread, running its
// messages, until a button is pressed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> shown = new ArrayList<Dialog>();

    public static void dismiss(boolean all) {
        for (Dialog d : new ArrayList<Dialog>(shown))
            d.dismiss();
    }

    /** Adds the buttons that have a text; each answers its DialogResponse (cancel: the neutral one). */
    public static AlertDialog.Builder buttons(AlertDialog.Builder b, String positive, String cancel, String negative, DialogInterface.OnClickListener l) {
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        return b;
    }

    /** Shows the dialog and returns the button pressed; closed without one, it answers cancel. */
    public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
        final int[] answer = {1};
        final AlertDialog d = buttons(b, positive, cancel, negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        }).create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                shown.remove(d);
                if (answer[0] == 1)
                    answer[0] = DialogInterface.BUTTON_NEUTRAL;
            }
        });
        d.show();
        shown.add(d);
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (answer[0] == 1) {
                Message m = (Message) next.invoke(Looper.myQueue());
                m.getTarget().dispatchMessage(m);
                recycle.invoke(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        d.dismiss();
        return answer[0];
    }
}
