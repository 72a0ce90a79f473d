/*
 * Serves as the composable content lambda for row, column, box and flow-row layouts. Compose
 * invokes it with a composer and an integer, and it forwards both to the matching ComposeViewsKt
 * function along with the captured scope, props and index.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class ComposeViewsContent implements Function2 {

    public final int kind;
    public final int index;
    public final LayoutProps props;
    public final FunctionalComposableScope scope;

    /**
     * Parameter i becomes index and i2 becomes kind, so callers pass the layout index before the
     * kind code.
     */
    public ComposeViewsContent(FunctionalComposableScope functionalComposableScope, LayoutProps layoutProps, int i, int i2) {
        this.kind = i2;
        this.scope = functionalComposableScope;
        this.props = layoutProps;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer; a null throws NullPointerException on
        // unboxing.
        int intValue = ((Integer) obj2).intValue();
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                return ComposeViewsKt.rowContent(this.scope, this.props, this.index, composer, intValue);
            case 1:
                return ComposeViewsKt.columnContent(this.scope, this.props, this.index, composer, intValue);
            case 2:
                return ComposeViewsKt.boxContent(this.scope, this.props, this.index, composer, intValue);
            default:
                return ComposeViewsKt.flowRowContent(this.scope, this.props, this.index, composer, intValue);
        }
    }
}
