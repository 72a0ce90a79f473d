/*
 * Wraps two unrelated no-argument actions that each need two captured objects. Kind 0 calls
 * DatePickerViewKt$ExpoDatePickerDialogContent$2.apply with a Function1 and a C1_2, and any other
 * kind calls SliderViewKt.onValueChangeFinished with an a0_2 and a ViewEventDelegate.
 */
package expo.modules.ui;

import expo.modules.kotlin.viewevent.ViewEventDelegate;

import app.screens.C1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.a0_2;

public final class DatePickerDialogSupplier implements Function0<Object> {

    public final int kind;
    /**
     * Both objects are cast only inside invoke, so their types must match the kind.
     */
    public final Object first;
    public final Object second;

    public DatePickerDialogSupplier(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DatePickerViewKt$ExpoDatePickerDialogContent$2.apply((Function1) this.first, (C1_2) this.second);
            default:
                return SliderViewKt.onValueChangeFinished((a0_2) this.first, (ViewEventDelegate) this.second);
        }
    }
}
