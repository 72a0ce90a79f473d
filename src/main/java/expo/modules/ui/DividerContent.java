/*
 * Composable content lambda for a horizontal or vertical divider, passing the captured scope,
 * props and flags plus the composer and incoming integer to DividerViewKt.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class DividerContent implements Function2 {

    public final int kind;
    public final int flags;
    public final DividerProps props;
    public final FunctionalComposableScope scope;

    /**
     * Argument i is stored as flags and i2 as kind; kind 0 produces horizontal content and any
     * other value vertical content.
     */
    public DividerContent(FunctionalComposableScope functionalComposableScope, DividerProps dividerProps, int i, int i2) {
        this.kind = i2;
        this.scope = functionalComposableScope;
        this.props = dividerProps;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                return DividerViewKt.horizontalDividerContent(this.scope, this.props, this.flags, composer, intValue);
            default:
                return DividerViewKt.verticalDividerContent(this.scope, this.props, this.flags, composer, intValue);
        }
    }
}
