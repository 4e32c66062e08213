// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical scroll view over one inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (getObject().getChildCount() == 0)
            getObject().addView(new BALayout(getObject().getContext()), new FrameLayout.LayoutParams(-1, 0));
        // No ScrollChanged event is raised here, unlike B4A's ScrollView.
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
