// Stand-in for a renamed UI-toolkit property scope (drawing.DrawScope): the members this app calls; it holds the properties set on it.
package drawing;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DrawScope {
    public final Map<ScopeProperty, Object> properties = new LinkedHashMap<>();

    public void set(ScopeProperty property, Object value) {
        properties.put(property, value);
    }
}
