/*
 * Turns a LinearProgressIndicatorProps into a no-argument function that returns a boxed Float.
 * Index 0 reads ProgressViewKt.i on the props, and any other index reads ProgressViewKt.j.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class LinearProgressIndicatorPropsInvoker implements Function0<Object> {
    public final int caseIndex;
    public final LinearProgressIndicatorProps props;

    public LinearProgressIndicatorPropsInvoker(LinearProgressIndicatorProps linearProgressIndicatorProps, int i) {
        this.caseIndex = i;
        this.props = linearProgressIndicatorProps;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Float.valueOf(ProgressViewKt.i(this.props));
            default:
                return Float.valueOf(ProgressViewKt.j(this.props));
        }
    }
}
