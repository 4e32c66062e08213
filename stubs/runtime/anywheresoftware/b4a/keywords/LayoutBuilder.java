// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (res/layout/<name>.xml here), binds
// each view to the module's field _<name>, wires its events and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    /**
     * This stub holds only the wrapper, while B4A's ViewWrapperAndAnchor also keeps the view's
     * anchors from the designer.
     */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text by the layout's size against 320 x 430 dip. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / Common.Density / (320 + 430) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth((int) (v.vw.getWidth() * scale));
            v.vw.setHeight((int) (v.vw.getHeight() * scale));
            if (v.vw.getObject() instanceof TextView) {
                TextView t = (TextView) v.vw.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        Context context = parent.getContext();
        final Resources res = context.getResources();
        final int eventNameAttr = res.getIdentifier("eventName", "attr", context.getPackageName());
        final HashMap<Integer, String> eventNames = new HashMap<Integer, String>();
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View p, String tag, Context c, AttributeSet attrs) {
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    if (attrs.getAttributeNameResource(i) == eventNameAttr)
                        eventNames.put(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0), attrs.getAttributeValue(i));
                }
                return null;
            }

            public View onCreateView(String tag, Context c, AttributeSet attrs) {
                return onCreateView(null, tag, c, attrs);
            }
        });
        ViewGroup root = (ViewGroup) inflater.inflate(res.getIdentifier(name.toLowerCase(BA.cul), "layout", context.getPackageName()), null);
        Class<?> module = Class.forName(ba.className);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            bind(v, ba, module, res, eventNames, views);
        }
        layoutWidth = width;
        layoutHeight = height;
        // Only LS_general runs here; B4A also runs the script of the matching layout variant.
        Class.forName(module.getPackage().getName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba, Class<?> module, Resources res, HashMap<Integer, String> eventNames,
            LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = res.getResourceEntryName(v.getId());
            // an id can't be a Java keyword: default_ stands for the view named default
            if (name.endsWith("_"))
                name = name.substring(0, name.length() - 1);
            ViewWrapper w = null;
            Field f = null;
            try {
                f = module.getField("_" + name);
            } catch (NoSuchFieldException e) {
                // the module declares no field for this view: its events still reach the module
            }
            if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
                Object owner = Modifier.isStatic(f.getModifiers()) ? null : ba.activity;
                w = (ViewWrapper) f.get(owner);
                if (w == null) {
                    w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                    f.set(owner, w);
                }
            } else {
                w = new ConcreteViewWrapper();
            }
            w.setObject(v);
            String eventName = eventNames.get(v.getId());
            w.innerInitialize(ba, (eventName == null ? name : eventName).toLowerCase(BA.cul), true);
            views.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(((ViewGroup) v).getChildAt(i), ba, module, res, eventNames, views);
        }
    }
}
