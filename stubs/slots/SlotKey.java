// Stand-in for a renamed UI-toolkit delegated-property key (slots.SlotKey): callers only read them from DrawScopeOps.delegatedProperties.
package slots;

public final class SlotKey {
    public final int index;

    public SlotKey(int index) {
        this.index = index;
    }
}
