// Stand-in for the B4A runtime's TypefaceWrapper: a typeface, and those Android has built in.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD,
            SANS_SERIF = Typeface.SANS_SERIF, SERIF = Typeface.SERIF, MONOSPACE = Typeface.MONOSPACE;
}
