// Stand-in for Expo UI's chip composables: the members this app calls.
package expo.modules.ui;

public final class ChipViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object onAssistChipClick(kotlin.jvm.functions.Function1 function10) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onFilterChipClick(kotlin.jvm.functions.Function1 function10) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onSuggestionChipClick(kotlin.jvm.functions.Function1 function10) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onInputChipClick(kotlin.jvm.functions.Function1 function10) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
