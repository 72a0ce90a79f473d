// Stand-in for a renamed UI-toolkit helper on DrawScope (drawing.DrawScopeOps): the members this app calls.
package drawing;

import slots.SlotKey;

public final class DrawScopeOps {
    /** The keys of the scope's delegated properties, by index (callers read 5 and 12). */
    public static final SlotKey[] delegatedProperties = new SlotKey[13];

    static {
        for (int i = 0; i < delegatedProperties.length; i++) {
            delegatedProperties[i] = new SlotKey(i);
        }
    }

    private DrawScopeOps() {
    }

    /** Sets the scope's type property. */
    public static void applyType(DrawScope scope, int type) {
        scope.set(ScopeKeys.typeKey, type);
    }
}
