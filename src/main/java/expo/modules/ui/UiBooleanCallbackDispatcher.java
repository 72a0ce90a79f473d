/*
 * Pairs a captured Function1 with an index so that one class can serve as many one-argument
 * handlers. invoke casts the incoming value to the type its case expects and passes it, together
 * with the callback, to the matching view helper. It then returns that helper's result.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;

public final class UiBooleanCallbackDispatcher implements Function1 {
    public final int caseIndex;
    public final Function1 callback;

    public UiBooleanCallbackDispatcher(Function1 callback, int i) {
        this.caseIndex = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // Despite the class name, case 0 expects a String and cases 1 and 2 expect a
        // DatePickerResult. Only cases 3 and above unbox a Boolean.
        switch (this.caseIndex) {
            case 0:
                {
                    Function1 callback = this.callback;
                    return SearchBarViewKt$SearchBarContent$inputField$1.a((String) value, callback);
                }
            case 1:
                return DatePickerViewKt.i(this.callback, (DatePickerResult) value);
            case 2:
                return DatePickerViewKt.f(this.callback, (DatePickerResult) value);
            case 3:
                // Unboxing throws NullPointerException on a null value. The default branch serves
                // index 8 and any value outside 0 to 7.
                boolean booleanValue = (Boolean) value;
                return SegmentedButtonViewKt.b(this.callback, booleanValue);
            case 4:
                boolean booleanValue2 = (Boolean) value;
                return SurfaceViewKt.d(this.callback, booleanValue2);
            case 5:
                boolean booleanValue3 = (Boolean) value;
                return ToggleButtonViewKt.f(this.callback, booleanValue3);
            case 6:
                boolean booleanValue4 = (Boolean) value;
                return ToggleButtonViewKt.d(this.callback, booleanValue4);
            case 7:
                boolean booleanValue5 = (Boolean) value;
                return ToggleButtonViewKt.e(this.callback, booleanValue5);
            default:
                boolean booleanValue6 = (Boolean) value;
                return ToggleButtonViewKt.b(this.callback, booleanValue6);
        }
    }
}
