// Stand-in for expo-notifications' Utils.kt helpers: the members this app calls.
package expo.modules.notifications;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UtilsKt {
    private UtilsKt() {
    }

    /** The bundle's entries as a map, nested bundles converted too. */
    public static Map<String, Object> convertBundle(Bundle bundle) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, value instanceof Bundle ? convertBundle((Bundle) value) : value);
        }
        return map;
    }
}
