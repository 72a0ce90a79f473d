/*
 * Composable content lambda for a navigation bar item's icon or label. It forwards the captured
 * scope, props, content producer and flags to NavigationBarViewKt, together with the composer and
 * the incoming integer.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class NavigationBarItemContent implements Function2 {

    public final int kind;
    public final int flags;
    public final Function0<Object> content;
    public final NavigationBarItemProps props;
    public final FunctionalComposableScope scope;

    /**
     * Argument i is stored as flags and i2 as kind; kind 0 renders the icon and any other value
     * renders the label.
     */
    public NavigationBarItemContent(FunctionalComposableScope functionalComposableScope, NavigationBarItemProps navigationBarItemProps, Function0<Object> content, int i, int i2) {
        this.kind = i2;
        this.scope = functionalComposableScope;
        this.props = navigationBarItemProps;
        this.content = content;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The integer must be a non-null boxed Integer, so a null throws here, before the composer
        // cast.
        int intValue = ((Integer) obj2).intValue();
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                return NavigationBarViewKt.navigationBarItemIcon(this.scope, this.props, this.content, this.flags, composer, intValue);
            default:
                return NavigationBarViewKt.navigationBarItemLabel(this.scope, this.props, this.content, this.flags, composer, intValue);
        }
    }
}
