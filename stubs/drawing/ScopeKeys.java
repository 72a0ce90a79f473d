// Stand-in for a renamed UI-toolkit set of scope property keys (drawing.ScopeKeys): the members this app calls.
package drawing;

public final class ScopeKeys {
    public static final ScopeProperty flagKey = new ScopeProperty("flag");
    public static final ScopeProperty rangeKey = new ScopeProperty("range");
    /** The key DrawScopeOps.applyType sets. */
    public static final ScopeProperty typeKey = new ScopeProperty("type");

    private ScopeKeys() {
    }
}
