// Stand-in for Expo UI's date and time picker composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class DatePickerViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    /**
     * Both content builders throw in this stub, whereas Expo UI draws its date and time pickers.
     */
    public static Object datePickerContent(C0.s_2 arg0, expo.modules.ui.DateTimePickerProps dateTimePickerProps1, kotlin.jvm.functions.Function1 function12, int value3, int value4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object timePickerContent(C0.s_2 arg0, expo.modules.ui.DateTimePickerProps dateTimePickerProps1, kotlin.jvm.functions.Function1 function12, int value3, int value4, l0.l_2 arg5, int value6) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onDatePickerDismiss(Function0<Object> arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static Object onTimePickerDismiss(Function0<Object> arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public static Object i(kotlin.jvm.functions.Function1 function10, expo.modules.ui.DatePickerResult datePickerResult1) {
        return function10.invoke(datePickerResult1);
    }

    public static Object f(kotlin.jvm.functions.Function1 function10, expo.modules.ui.DatePickerResult datePickerResult1) {
        return function10.invoke(datePickerResult1);
    }
}
