// Stand-in for the B4A runtime's ListViewWrapper: a list of single lines, each with a value that
// <event name>_ItemClick gets with its position.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object> values = new ArrayList<Object>();
    private ArrayAdapter<CharSequence> lines;

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        lines = new ArrayAdapter<CharSequence>(getObject().getContext(), android.R.layout.simple_list_item_1);
        getObject().setAdapter(lines);
        // Only ItemClick is raised here; B4A's ListView also raises ItemLongClick.
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, values.get(position));
            }
        });
    }

    public void AddSingleLine(CharSequence text) {
        AddSingleLine2(text, text);
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        lines.add(text);
        values.add(value);
    }
}
