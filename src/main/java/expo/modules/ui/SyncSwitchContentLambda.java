/*
 * Captures a scope, SyncSwitchProps and an int as a two-argument function of composer and changed
 * flags. invoke forwards them to SyncSwitchViewKt.b for index 0, or to a otherwise, and returns
 * the callee's result.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class SyncSwitchContentLambda implements Function2 {
    public final int caseIndex;
    public final FunctionalComposableScope scope;
    public final SyncSwitchProps props;
    public final int changedBits;

    /**
     * The third parameter becomes changedBits and the last becomes caseIndex.
     */
    public SyncSwitchContentLambda(FunctionalComposableScope scope, SyncSwitchProps props, int i, int i1) {
        this.caseIndex = i1;
        this.scope = scope;
        this.props = props;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.caseIndex;
        l_2 comp = (l_2) composer;
        int changedValue = (Integer) changed;
        switch (i) {
            case 0:
                return SyncSwitchViewKt.b(scope, props, this.changedBits, comp, changedValue);
            default:
                return SyncSwitchViewKt.a(scope, props, this.changedBits, comp, changedValue);
        }
    }
}
