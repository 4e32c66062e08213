// Stand-in for the B4A runtime's keywords (Common), written from the app's calls: files, dialogs,
// toasts, starting activities and calling subs of other modules, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Starts at 1 here and changes only when the app sets it, unlike B4A, where Density is the
     * device's screen density.
     */
    public static float Density = 1;
    private static ProgressDialog progressDialog;
    private static final Random random = new Random();

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000;
        public static final int LightGray = 0xFFD3D3D3, Transparent = 0;
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER, RIGHT = android.view.Gravity.RIGHT;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    }

    /**
     * Only Width and Height are kept here; B4A's LayoutValues also carries Scale.
     */
    public static class LayoutValues {
        public int Width, Height;
    }

    /** The app's own name and version, from its manifest. */
    public static class Application {
        private static PackageInfo info() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public static String getLabelName() {
            return String.valueOf(info().applicationInfo.loadLabel(BA.applicationContext.getPackageManager()));
        }

        public static String getVersionName() {
            return info().versionName;
        }

        public static int getVersionCode() {
            return info().versionCode;
        }
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    /** Files in a folder, or in the app's assets (DirAssets). */
    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static InputStream OpenInput(String dir, String name) throws IOException {
            return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name)
                    : new FileInputStream(new java.io.File(dir, name));
        }

        public static boolean Exists(String dir, String name) {
            if (!dir.equals(getDirAssets()))
                return new java.io.File(dir, name).exists();
            try {
                OpenInput(dir, name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
            try (InputStream in = OpenInput(dir1, name1)) {
                Files.copy(in, Paths.get(dir2, name2), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        public static String ReadString(String dir, String name) throws IOException {
            try (InputStream in = OpenInput(dir, name)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public static void WriteString(String dir, String name, String text) throws IOException {
            Files.write(Paths.get(dir, name), text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize(dir, name);
        return bmp;
    }

    /**
     * The id and color are ignored here, while B4A uses the color to tint the line in the IDE's
     * logs.
     */
    public static void LogImpl(String id, String text, int color) {
        Log.i("B4A", text);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * The icon is ignored here; B4A shows it in the dialog's title.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.showModal(new AlertDialog.Builder(ba.activityContext()).setTitle(title).setMessage(message), positive, cancel, negative);
    }

    /** Shows the dialog and returns; its answer raises msgbox_result. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activityContext()).setTitle(title).setMessage(message).setCancelable(cancelable);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                ba.raiseEventFromUI(d, "msgbox_result", DialogResponse.CANCEL);
            }
        });
        return Msgbox.buttons(b, positive, cancel, negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEventFromUI(d, "msgbox_result", which);
            }
        }).show();
    }

    /** The sub resumes when the event is raised, with the event's parameters. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.sharedProcessBA.waitingFor.put(event.toLowerCase(BA.cul), sub);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activityContext(), "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity given by its module class, its name or an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent;
        if (activity instanceof Intent) {
            intent = (Intent) activity;
        } else {
            Class<?> c = activity instanceof Class ? (Class<?>) activity
                    : Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
            intent = new Intent(BA.applicationContext, c);
        }
        Context context = ba.activityContext();
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Calls the sub on a class instance, or on an activity module given by its class. */
    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
        if (component instanceof BA.SubDelegator) {
            Object result = ((BA.SubDelegator) component).callSub(sub, ba.eventsTarget, new Object[] {argument});
            if (result != BA.SubDelegator.SubNotFound)
                return result;
        }
        BA target = component instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) component).ba
                : (BA) ((Class<?>) component).getField("processBA").get(null);
        return target == null ? "" : target.raiseEvent2(ba.eventsTarget, false, sub, false, argument);
    }

    /**
     * This stub only posts the call for later, while B4A first starts a target activity or service
     * that isn't running; here such a target's sub is not called.
     */
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    CallSubNew2(ba, component, sub, argument);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
