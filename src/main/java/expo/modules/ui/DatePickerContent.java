/*
 * Acts as the composable content lambda for either the date picker or the time picker. It forwards
 * the captured state, props, callback and two flag ints to DatePickerViewKt, together with the
 * composer and the incoming integer.
 */
package expo.modules.ui;

import C0.s_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class DatePickerContent implements Function2 {

    public final int kind;
    public final int flags;
    public final int extraFlags;
    public final DateTimePickerProps props;
    public final s_2 state;
    public final Function1 callback;

    /**
     * The last argument, i3, is the kind: 0 selects date picker content and any other value
     * selects time picker content, while i and i2 are stored as flags and extraFlags.
     */
    public DatePickerContent(s_2 state, DateTimePickerProps dateTimePickerProps, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.state = state;
        this.props = dateTimePickerProps;
        this.callback = function1;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return DatePickerViewKt.datePickerContent(this.state, this.props, this.callback, this.flags, this.extraFlags, (l_2) obj, intValue);
            default:
                return DatePickerViewKt.timePickerContent(this.state, this.props, this.callback, this.flags, this.extraFlags, (l_2) obj, intValue);
        }
    }
}
