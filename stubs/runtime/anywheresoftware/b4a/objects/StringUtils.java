// Stand-in for the B4A runtime's StringUtils: the height of a text wrapped to a label's width.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
        return new StaticLayout(text, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true).getHeight();
    }
}
