/*
 * Exposes four no-argument suppliers that each read from one captured K.F_2 state. The kind code
 * chooses which HorizontalPagerViewKt$HorizontalPagerContent$5$1 delegate runs, and that
 * delegate's result is returned.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class HorizontalPagerItemSupplier implements Function0<Object> {

    public final int kind;
    public final K.F_2 state;

    public HorizontalPagerItemSupplier(K.F_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HorizontalPagerViewKt$HorizontalPagerContent$5$1$1.apply(this.state);
            case 1:
                return HorizontalPagerViewKt$HorizontalPagerContent$5$1$2.apply(this.state);
            case 2:
                return HorizontalPagerViewKt$HorizontalPagerContent$5$1$3.apply(this.state);
            // Kind 3 and any value outside 0 to 2 reach the fourth delegate.
            default:
                return HorizontalPagerViewKt$HorizontalPagerContent$5$1$4.apply(this.state);
        }
    }
}
