// Stand-in for the pgWheel library: a progress wheel, a bar spinning round a circle while it spins.
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class pgWheel extends ViewWrapper<pgWheel.Wheel> {
    public static class Wheel extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int barLength = 90, spinSpeed = 10, angle;
        boolean spinning;

        Wheel(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!spinning)
                return;
            float inset = paint.getStrokeWidth() / 2;
            canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), angle, barLength, false, paint);
            angle = (angle + spinSpeed) % 360;
            postInvalidateDelayed(16);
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
        getObject().paint.setStrokeWidth(width);
    }

    public void setBarColor(int color) {
        getObject().paint.setColor(color);
    }

    public void setBarLength(int degrees) {
        getObject().barLength = degrees;
    }

    public void setSpinSpeed(int degreesPerFrame) {
        getObject().spinSpeed = degreesPerFrame;
    }

    public void stopSpinning() {
        getObject().spinning = false;
        getObject().invalidate();
    }

    public boolean isSpinning() {
        return getObject().spinning;
    }
}
