// Stand-in for the pgWheel library: a progress wheel's view and its settings. Nothing in the app
// starts it spinning, so the view draws nothing.
package de.donmanfred;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

public class pgWheel extends ViewWrapper<pgWheel.Wheel> {
    /**
     * No onDraw is overridden, so these settings never reach the screen, unlike the library's
     * drawn, spinning wheel.
     */
    public static class Wheel extends View {
        int barWidth, barColor, barLength, spinSpeed;
        boolean spinning;

        Wheel(Context context) {
            super(context);
        }
    }

    @Override
    protected View create(Context context) {
        return new Wheel(context);
    }

    public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
        parent.addView(getObject(), new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void setBarWidth(int width) {
        getObject().barWidth = width;
    }

    public void setBarColor(int color) {
        getObject().barColor = color;
    }

    public void setBarLength(int degrees) {
        getObject().barLength = degrees;
    }

    public void setSpinSpeed(int degreesPerFrame) {
        getObject().spinSpeed = degreesPerFrame;
    }

    public void stopSpinning() {
        getObject().spinning = false;
    }

    public boolean isSpinning() {
        return getObject().spinning;
    }
}
