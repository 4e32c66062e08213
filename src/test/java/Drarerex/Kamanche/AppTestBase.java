/*
 * Base for the app tests. Before each test it resets the static state the activities keep per
 * process, then starts activities under Robolectric and waits until their modules have created and
 * resumed. Helpers follow started intents, run the main looper, read the sign-in file and logs,
 * and answer dialogs from a helper thread. A test begins with start or openModels, then calls next
 * for each screen the app opens, with waitUntil wherever work finishes on other threads.
 */
package Drarerex.Kamanche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standins.ServerStandIns;

/**
 * Runs the app as Android would, each test in a new process, with the server stand-ins up. Without
 * Conscrypt, the JDK's TLS serves the stand-ins and trusts their certificate.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {
    /**
     * Started once per test class, before any activity runs.
     */
    @BeforeClass
    public static void servers() throws Exception {
        ServerStandIns.start();
    }

    @Before
    public void newProcess() throws Exception {
        // Statics live as long as the loaded classes. Nulling processBA makes the next onCreate
        // build a new one, and setting isFirst to true makes activity_create see a first run.
        for (Class<?> c : new Class<?>[] {main.class, models.class, pages.class, fehrest.class, setting.class, aboutus.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "previousOne", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
    }

    /**
     * setAccessible lets it write static fields of any visibility.
     */
    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the activity and waits until its module has run its create and resume. */
    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup runs create, start and resume, but the module's create waits for the layout poll,
        // so the test also waits on afterFirstLayout.
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        waitUntil(() -> {
            try {
                Field f = c.getDeclaredField("afterFirstLayout");
                f.setAccessible(true);
                return (Boolean) f.get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        // One more idle runs whatever the module posted to the main looper in the meantime.
        idle();
        return activity;
    }

    /** Starts the activity that the app asked for last, which must be c. */
    protected static <T extends Activity> T next(Class<T> c) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is seen
        // once; with none queued, getComponent fails on null.
        Intent intent = startedIntent();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return start(c, intent);
    }

    protected static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        // Runs the main-looper tasks due within the next 20 ms, which is enough for the 5 ms
        // layout poll to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main thread (replies from other threads come back on it) until cond holds. */
    protected static void waitUntil(BooleanSupplier cond) {
        // Gives up after 15 s with a failed assertion.
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** From the menu to the models screen; signed in as mobile unless it is empty. */
    protected static models openModels(String mobile) throws IOException {
        // The number is written as UTF-8 to files/smt before main starts; an empty one leaves the
        // file unwritten.
        if (!mobile.isEmpty())
            Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "smt").toPath(), mobile.getBytes(StandardCharsets.UTF_8));
        view(start(main.class, null), R.id.iv_favorite).performClick();
        return next(models.class);
    }

    protected static String smt() throws IOException {
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "smt").toPath()), StandardCharsets.UTF_8);
    }

    protected static boolean logged(String text) {
        // Only exact matches among messages logged under the B4A tag count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) {
            if (item.msg.equals(text))
                return true;
        }
        return false;
    }

    protected static <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Answers the dialogs that show from now on, in turn, as a user would: a String (or a Supplier of
     * one) is typed into the dialog's text field, an Integer presses that button (BUTTON_...). Returns the
     * dialogs answered. A modal dialog waits on the main thread, so the answers come from another one.
     */
    protected static List<AlertDialog> answer(Object... steps) {
        LinkedList<Object> todo = new LinkedList<Object>(Arrays.asList(steps));
        List<AlertDialog> answered = Collections.synchronizedList(new ArrayList<AlertDialog>());
        Handler main = new Handler(Looper.getMainLooper());
        Runnable step = () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Skips when all steps are used up, or when the latest dialog is not an AlertDialog,
            // is a progress dialog, is hidden, or was answered already, so each dialog takes one
            // turn.
            if (todo.isEmpty() || !(d instanceof AlertDialog) || d instanceof ProgressDialog || !d.isShowing() || answered.contains(d))
                return;
            answered.add((AlertDialog) d);
            // A Supplier is called only once its dialog shows, so its text can depend on earlier
            // steps.
            if (todo.peek() instanceof Supplier)
                todo.set(0, ((Supplier<?>) todo.peek()).get());
            // A String must be followed by an Integer that presses the button, e.g. ("5",
            // BUTTON_POSITIVE) types 5 and then presses the positive button.
            if (todo.peek() instanceof String)
                field(d.getWindow().getDecorView()).setText((String) todo.poll());
            ((AlertDialog) d).getButton((Integer) todo.poll()).performClick();
        };
        // Posts the step every 20 ms until all steps are used up or 20 s pass; it is a daemon
        // thread so it never keeps the JVM alive.
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 20000;
            while (!todo.isEmpty() && System.currentTimeMillis() < end) {
                main.post(step);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        // The list fills as dialogs are answered, so it may still be short when returned.
        return answered;
    }

    private static EditText field(View v) {
        // Searches depth-first; the first EditText found wins, and null means there is none.
        if (v instanceof EditText)
            return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null)
                return e;
        }
        return null;
    }
}
