// Stand-in for Expo UI's time picker dialog lambda: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class DatePickerViewKt$ExpoTimePickerDialogContent$3 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(Function0<Object> arg0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
