/*
 * Reads a progress float from one captured ObservableState and returns it boxed as a Float; kind 0
 * takes LoadingViewKt.currentProgress and every other kind takes targetProgress.
 */
package expo.modules.ui;

import expo.modules.ui.state.ObservableState;

import kotlin.jvm.functions.Function0;

public final class LoadingProgressSupplier implements Function0<Object> {

    public final int kind;
    public final ObservableState state;

    public LoadingProgressSupplier(ObservableState observableState, int i) {
        this.kind = i;
        this.state = observableState;
    }

    @Override // Function0
    public final Object invoke() {
        float progress;
        switch (this.kind) {
            case 0:
                progress = LoadingViewKt.currentProgress(this.state);
                break;
            default:
                progress = LoadingViewKt.targetProgress(this.state);
                break;
        }
        // Boxing happens after the switch so both branches share one return path.
        return Float.valueOf(progress);
    }
}
