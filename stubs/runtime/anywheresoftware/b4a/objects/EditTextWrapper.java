// Stand-in for the B4A runtime's EditTextWrapper: a text field.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    /**
     * No TextChanged or EnterPressed events here, unlike B4A's EditText.
     */
    @Override
    protected View create(Context context) {
        return new EditText(context);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
