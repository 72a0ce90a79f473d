/*
 * Forwards its three arguments to BadgeViewKt.a, cast in order to T_2, P_2 and z1.a_2, and returns
 * the result.
 */
package expo.modules.ui;

import a1.P_2;
import a1.T_2;

import kotlin.jvm.functions.Function3;

public final class BadgeViewInvoker implements Function3 {
    @Override
    public final Object invoke(Object leadingIcon, Object supportingText, Object onClick) {
        return BadgeViewKt.a((T_2) leadingIcon, (P_2) supportingText, (z1.a_2) onClick);
    }
}
