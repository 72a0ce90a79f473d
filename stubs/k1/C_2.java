// Stand-in for the Compose UI semantics receiver (short name k1.C_2): the values set on it by key.
package k1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class C_2 {
    /** The values set, by key. */
    public final Map<Object, Object> values = new LinkedHashMap<>();

    /** set(key, value). */
    public void e(Object key, Object value) {
        values.put(key, value);
    }
}
