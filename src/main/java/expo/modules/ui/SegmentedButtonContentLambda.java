/*
 * Captures segmented-button state as a two-argument Kotlin function of composer and changed flags.
 * It holds a scope, props, a Function0, a Function1 and an int. invoke casts the composer to l_2,
 * unboxes the Integer flags and forwards everything to SegmentedButtonViewKt.c when the index is
 * 0, or to a otherwise.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class SegmentedButtonContentLambda implements Function2 {
    public final int caseIndex;
    public final FunctionalComposableScope scope;
    public final SegmentedButtonProps props;
    public final Function0<Object> content;
    public final Function1 onClick;
    public final int changedBits;

    /**
     * The fifth parameter becomes changedBits and the sixth becomes caseIndex, which is the
     * reverse of the field order above.
     */
    public SegmentedButtonContentLambda(FunctionalComposableScope scope, SegmentedButtonProps props, Function0<Object> content, Function1 onClick, int i, int i1) {
        this.caseIndex = i1;
        this.scope = scope;
        this.props = props;
        this.content = content;
        this.onClick = onClick;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches cast and unbox the same way. They differ only in the callee, so a null
        // changed value throws NullPointerException in either branch.
        switch (this.caseIndex) {
            case 0:
                {
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return SegmentedButtonViewKt.c(scope, props, this.content, onClick, changedBits, comp, changedValue);
                }
            default:
                {
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return SegmentedButtonViewKt.a(scope, props, this.content, onClick, changedBits, comp, changedValue);
                }
        }
    }
}
