// Stand-in for the B4A runtime's JSONParser and JSONGenerator, on Android's org.json: objects become
// Maps (MyMap) and arrays Lists, at every depth.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    @SuppressWarnings("unchecked")
    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject((java.util.List<Object>) convert(new JSONArray(tokener)));
        return list;
    }

    public Map NextObject() throws JSONException {
        Map map = new Map();
        map.setObject((Map.MyMap) convert(new JSONObject(tokener)));
        return map;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            Map.MyMap map = new Map.MyMap();
            for (Iterator<String> keys = ((JSONObject) o).keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, convert(((JSONObject) o).get(key)));
            }
            return map;
        }
        if (o instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) o).length(); i++)
                list.add(convert(((JSONArray) o).get(i)));
            return list;
        }
        return o == JSONObject.NULL ? null : o;
    }

    /**
     * Takes only a Map root and writes compact text; B4A's JSONGenerator also has Initialize2 for
     * a List and ToPrettyString.
     */
    public static class JSONGenerator {
        private Map.MyMap map;

        public void Initialize(Map map) {
            this.map = map.getObject();
        }

        public String ToString() {
            return new JSONObject(map).toString();
        }
    }
}
