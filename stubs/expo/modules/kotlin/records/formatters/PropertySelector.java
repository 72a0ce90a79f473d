// Stand-in for Expo modules core's records.formatters.PropertySelector: the members this app calls.
package expo.modules.kotlin.records.formatters;

public final class PropertySelector {
    private PropertySelector() {
    }

    public static final class ActionBuilder {
        private ActionBuilder() {
        }

        public static Object applyAction(Object target) {
            throw new UnsupportedOperationException("This Expo internal is not part of this app build");
        }
    }
}
