/*
 * Captures a scope, ToggleButtonProps, a Function1 callback and an int as one two-argument
 * function of composer and changed flags. invoke casts the composer to l_2, unboxes the Integer
 * flags and hands all values to one of four ToggleButtonViewKt methods, returning that method's
 * result.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class ToggleButtonContentLambda implements Function2 {
    public final int caseIndex;
    public final FunctionalComposableScope scope;
    public final ToggleButtonProps props;
    public final Function1 callback;
    public final int changedBits;

    /**
     * The fourth parameter becomes changedBits and the fifth becomes caseIndex, which is the
     * reverse of the field order.
     */
    public ToggleButtonContentLambda(FunctionalComposableScope scope, ToggleButtonProps props, Function1 callback, int i, int i1) {
        this.caseIndex = i1;
        this.scope = scope;
        this.props = props;
        this.callback = callback;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Index 0 calls g, 1 calls h and 2 calls c. Every other value, including 3 and negatives,
        // calls a with the same arguments.
        switch (this.caseIndex) {
            case 0:
                {
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return ToggleButtonViewKt.g(scope, props, this.callback, changedBits, comp, changedValue);
                }
            case 1:
                {
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return ToggleButtonViewKt.h(scope, props, this.callback, changedBits, comp, changedValue);
                }
            case 2:
                {
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return ToggleButtonViewKt.c(scope, props, this.callback, changedBits, comp, changedValue);
                }
            default:
                {
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return ToggleButtonViewKt.a(scope, props, this.callback, changedBits, comp, changedValue);
                }
        }
    }
}
