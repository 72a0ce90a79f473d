/*
 * Wraps four composable bodies in one two-argument Kotlin function of composer and changed flags.
 * It chooses the body by caseIndex and reads four captured objects plus a captured int. Cases 0
 * and 1 cast the objects to surface or tooltip types and return the callee's result. Case 2 and
 * the default call their target with flags derived from changedBits and return Unit.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.AsyncFunctionHandle;
import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class UiSurfaceTooltipLambda implements Function2 {
    public final int caseIndex;
    /**
     * These four fields change meaning by case, and their names fit only cases 0 and 1. Each
     * branch casts them back, so a wrong mix throws ClassCastException on invoke.
     */
    public final Object scope;
    public final Object props;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * Used for every case except 2. changedBits and caseIndex come first, then the four objects in
     * field order.
     */
    public UiSurfaceTooltipLambda(int changedBits, int caseIndex, Object scope, Object props, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.props = props;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Fixes caseIndex at 2 and stores the arguments crosswise: screen in first, modifiers in
     * scope, content in props and topBar in second. This matches the reads in case 2.
     */
    public UiSurfaceTooltipLambda(Function0<Object> screen, C0.s_2 modifiers, D1.z_2 content, w0.e_2 topBar, int changedBits) {
        this.caseIndex = 2;
        this.first = screen;
        this.scope = modifiers;
        this.props = content;
        this.second = topBar;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                {
                    FunctionalComposableScope scope = (FunctionalComposableScope) this.scope;
                    SurfaceProps props = (SurfaceProps) this.props;
                    Function0<Object> first = (Function0<Object>) this.first;
                    Function1 second = (Function1) this.second;
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return SurfaceViewKt.b(scope, props, first, second, changedBits, comp, changedValue);
                }
            case 1:
                {
                    FunctionalComposableScope scope = (FunctionalComposableScope) this.scope;
                    TooltipBoxViewProps props = (TooltipBoxViewProps) this.props;
                    AsyncFunctionHandle first = (AsyncFunctionHandle) this.first;
                    AsyncFunctionHandle second = (AsyncFunctionHandle) this.second;
                    l_2 comp = (l_2) composer;
                    int changedValue = (Integer) changed;
                    return TooltipViewKt.a(scope, props, first, second, changedBits, comp, changedValue);
                }
            case 2:
                {
                    Function0<Object> screen = (Function0<Object>) this.first;
                    C0.s_2 modifiers = (C0.s_2) this.scope;
                    D1.z_2 content = (D1.z_2) this.props;
                    w0.e_2 topBar = (w0.e_2) this.second;
                    l_2 comp = (l_2) composer;
                    ((Integer) changed).getClass();
                    f0.i_2.d(screen, modifiers, content, topBar, comp, l0.f_2.D(changedBits | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    w0.e_2 content = (w0.e_2) this.scope;
                    l_2 comp = (l_2) composer;
                    ((Integer) changed).intValue();
                    // Here the low bit is set after D, so changedBits 6 yields D(6) | 1. The
                    // w0.e_2 comes from scope, and props, first and second go to its j in that
                    // order.
                    int changedFlags = l0.f_2.D(changedBits) | 1;
                    content.j(this.props, this.first, this.second, comp, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
