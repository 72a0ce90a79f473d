/*
 * Turns one stored Function0 into one of nine no-argument callbacks for dialogs, pickers,
 * pull-to-refresh and surfaces. On each invoke, the kind code fixed at construction selects which
 * delegate receives the stored producer, and that delegate's result is returned as is.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class DialogContentSupplier implements Function0<Object> {

    public final int kind;
    public final Function0<Object> producer;

    public DialogContentSupplier(Function0<Object> producer, int i) {
        this.kind = i;
        this.producer = producer;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DatePickerViewKt$ExpoDatePickerDialogContent$3.apply(this.producer);
            case 1:
                return DatePickerViewKt$ExpoTimePickerDialogContent$3.apply(this.producer);
            case 2:
                return AlertDialogViewKt.onDismissRequest(this.producer);
            case 3:
                return BasicAlertDialogViewKt.onDismissRequest(this.producer);
            case 4:
                return DatePickerViewKt.onDatePickerDismiss(this.producer);
            case 5:
                return DatePickerViewKt.onTimePickerDismiss(this.producer);
            case 6:
                return PullToRefreshBoxViewKt.onRefresh(this.producer);
            case 7:
                return SurfaceViewKt.onClick(this.producer);
            // Kind 8, and any value outside 0 to 7, ends here and calls SurfaceViewKt.onToggle.
            default:
                return SurfaceViewKt.onToggle(this.producer);
        }
    }
}
