// Stand-in for Expo UI's date picker dialog lambda: the members this app calls.
package expo.modules.ui;

public final class DatePickerViewKt$ExpoDatePickerDialogContent$2 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(kotlin.jvm.functions.Function1 function10, app.screens.C1_2 c121) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
