/*
 * Converts a JSONObject into an Android Bundle key by key, recursing into nested objects and
 * choosing the Bundle setter from a table keyed by the value's exact runtime class. JSON nulls are
 * dropped, arrays must hold only strings, and any other value type aborts the whole conversion
 * with IllegalArgumentException. For example {a:1, b:{c:x}, d:[p]} becomes an int a, a nested
 * Bundle b holding string c, and a string list d.
 */
package app.tracking;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBundleConverter {

    /**
     * Lookup is by exact class via getClass(), so subclasses and types such as Float find no
     * entry; codes 0 to 6 match the switch in jsonToBundle.
     */
    public static final HashMap typeMarkers = new HashMap();
    static {
        typeMarkers.put(Boolean.class, new TypeCode(0));
        typeMarkers.put(Integer.class, new TypeCode(1));
        typeMarkers.put(Long.class, new TypeCode(2));
        typeMarkers.put(Double.class, new TypeCode(3));
        typeMarkers.put(String.class, new TypeCode(4));
        typeMarkers.put(String[].class, new TypeCode(5));
        typeMarkers.put(JSONArray.class, new TypeCode(6));
    };

    public static final Bundle jsonToBundle(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Bundle bundle = new Bundle();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            // JSONObject.NULL entries are skipped, so such a key is absent from the Bundle rather
            // than stored as null.
            if (value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof JSONObject) {
                bundle.putBundle(key, jsonToBundle((JSONObject) value));
                continue;
            }
            TypeMarker typeMarker = (TypeMarker) typeMarkers.get(value.getClass());
            if (typeMarker == null) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported type: ", value.getClass()));
            }
            Intrinsics.checkNotNullExpressionValue(key, "key");
            switch (((TypeCode) typeMarker).code) {
                case 0:
                    bundle.putBoolean(key, (Boolean) value);
                    break;
                case 1:
                    bundle.putInt(key, (Integer) value);
                    break;
                case 2:
                    bundle.putLong(key, (Long) value);
                    break;
                case 3:
                    bundle.putDouble(key, (Double) value);
                    break;
                case 4:
                    bundle.putString(key, (String) value);
                    break;
                case 5:
                    // String[] has a table entry but is rejected here, so such a value fails the
                    // conversion rather than being stored.
                    throw new IllegalArgumentException("Unexpected type from JSON");
                default:
                    JSONArray jsonArray = (JSONArray) value;
                    ArrayList list = new ArrayList();
                    // An empty array still stores an empty string list, so the key exists with no
                    // elements.
                    if (jsonArray.length() == 0) {
                        bundle.putStringArrayList(key, list);
                        continue;
                    } else {
                        for (int i = 0, length = jsonArray.length(); i < length; i++) {
                            // Any non-string element, such as a number or nested object, fails the
                            // whole conversion, and the elements already collected are discarded
                            // with it.
                            Object obj = jsonArray.get(i);
                            if (obj instanceof String) {
                                list.add(obj);
                            } else {
                                throw new IllegalArgumentException(
                                        Intrinsics.stringPlus(
                                                "Unexpected type in an array: ", obj.getClass()));
                            }
                        }
                    }

                    bundle.putStringArrayList(key, list);
                    break;
            }
        }
        return bundle;
    }
}
