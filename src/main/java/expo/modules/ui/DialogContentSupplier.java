package expo.modules.ui;

/**
 * Routes one producer to the handler chosen by kind. Kinds 0 to 7 are explicit, and every other
 * value silently yields SurfaceViewKt.onToggle, so an out-of-range kind becomes a toggle handler.
 */
public final class DialogContentSupplier implements Nb.a_2 {

    public final int kind;
    public final Nb.a_2 producer;

    public DialogContentSupplier(Nb.a_2 producer, int i) {
        this.kind = i;
        this.producer = producer;
    }

    @Override // Nb.a_2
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
            default:
                return SurfaceViewKt.onToggle(this.producer);
        }
    }
}
