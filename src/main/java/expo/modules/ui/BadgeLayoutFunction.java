/*
 * Bundles three one-argument layout callbacks into one Function1, chosen by a kind code fixed at
 * construction; kind 0 delegates to BadgeViewKt.placeBadge and returns its result, while other
 * kinds call g0_2.g and return Unit.
 */
package expo.modules.ui;

import a1.g0_2;
import a1.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeLayoutFunction implements Function1 {

    public final int kind;
    public final int index;
    public final h0_2 state;

    /**
     * Argument order is index, then kind, then state, which differs from the field order.
     */
    public BadgeLayoutFunction(int i, int i2, h0_2 layoutMeasurable) {
        this.kind = i2;
        this.state = layoutMeasurable;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                g0_2 layoutScope = (g0_2) obj;
                return BadgeViewKt.placeBadge(this.state, this.index, layoutScope);
            case 1:
                // With index 8, kind 1 passes offsets (-8, 0), while kind 2 or any other value
                // passes (0, -8).
                g0_2.g((g0_2) obj, this.state, -this.index, 0);
                return Unit.INSTANCE;
            default:
                g0_2.g((g0_2) obj, this.state, 0, -this.index);
                return Unit.INSTANCE;
        }
    }
}
