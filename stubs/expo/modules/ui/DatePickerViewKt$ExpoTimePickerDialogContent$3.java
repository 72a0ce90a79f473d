// Stand-in for Expo UI's time picker dialog lambda: the members this app calls.
package expo.modules.ui;

public final class DatePickerViewKt$ExpoTimePickerDialogContent$3 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(Nb.a_2 arg0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
