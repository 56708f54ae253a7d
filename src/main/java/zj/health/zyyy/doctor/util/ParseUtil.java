/*
 * Builds one model per JSON array element by reflection, so any class with a JSONObject
 * constructor is parsed by the same loop.
 */
package zj.health.zyyy.doctor.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Turns a JSON array into models, each built by the model's (JSONObject) constructor.
 */
public final class ParseUtil {

    private ParseUtil() {
    }

    /** Appends one model per element of the array to the list; a null array adds nothing. */
    public static <T> void parseList(List<? super T> list, JSONArray array, Class<T> cls) {
        if (array == null) {
            return;
        }
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor(JSONObject.class);
            // setAccessible lets a private or package-private constructor be called as well.
            constructor.setAccessible(true);
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed on to the constructor.
                list.add(constructor.newInstance(array.optJSONObject(i)));
            }
        } catch (Exception e) {
            // Models built before the failure stay in the list.
            throw new RuntimeException("cannot build " + cls.getName() + " from JSON", e);
        }
    }
}
