/*
 * Packs many distinct composable bodies into one two-argument Kotlin function of composer and
 * changed flags. The caseIndex fixed at construction picks the body, target and arg carry two
 * captured objects, and changedBits carries a captured int. Cases 0 to 16 forward everything to
 * one static helper and return its result. Case 17 runs its own body that builds and caches one of
 * two vectors before calling B1_2.i. Cases 18 to 22 and the default call their target with flags
 * derived from changedBits and return Unit.
 */
package expo.modules.ui;

import J0.Z_2;

import expo.modules.kotlin.views.ComposableScope;
import expo.modules.kotlin.views.FunctionalComposableScope;
import expo.modules.ui.icon.IconView;
import expo.modules.ui.textfield.InnerTextFieldView;
import expo.modules.ui.textfield.PlaceholderView;

import app.screens.B1_2;
import app.screens.J0_2;
import app.screens.y7_2;

import h0.Q_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.l_2;
import l0.r0_2;

import u.j0_2;

public final class UiComposableLambda implements Function2 {
    /**
     * Fixed per instance. Values 0 to 22 each have their own branch, and any other value runs the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Forwarded to callees in most cases. In case 17 it instead chooses between the Edit and
     * DateRange branches, and in cases 18 and later it is fed to D.
     */
    public final int changedBits;
    /**
     * Runtime type depends on caseIndex. Each branch casts it back, so pairing an index with the
     * wrong objects throws ClassCastException only when invoke runs.
     */
    public final Object target;
    /**
     * In case 17 this holds the C0.s_2 passed to B1_2.i. In case 22 and the default it is handed
     * to the callee without a cast.
     */
    public final Object arg;

    /**
     * Used only for case 17: target holds the Function1 and arg the C0.s_2, and both are read back
     * in that branch.
     */
    public UiComposableLambda(int changedBits, C0.s_2 arg, Function1 target) {
        this.caseIndex = 17;
        this.changedBits = changedBits;
        this.target = target;
        this.arg = arg;
    }

    /**
     * General form for every other case. changedBits comes before caseIndex in the parameter list,
     * so swapping the two silently runs a different branch.
     */
    public UiComposableLambda(Object target, Object arg, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
        this.changedBits = changedBits;
    }

    /**
     * Callers must pass an l_2 composer and an Integer flag value whatever the case, because every
     * branch casts both.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changedBits = this.changedBits;
        Object arg = this.arg;
        Object target = this.target;
        // The case index selects which composable body this shared lambda class runs.
        switch (caseIndex) {
            // Cases 0 to 16 cast target and arg to the pair their callee takes. For example, case
            // 0 needs a FunctionalComposableScope and a LinearWavyProgressIndicatorProps, and the
            // boxed Integer is passed on unchanged.
            case 0:
                return ProgressViewKt.g((FunctionalComposableScope) target, (LinearWavyProgressIndicatorProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 1:
                return ProgressViewKt.b((FunctionalComposableScope) target, (LinearProgressIndicatorProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 2:
                return ProgressViewKt.c((FunctionalComposableScope) target, (CircularProgressIndicatorProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 3:
                // Cases 3, 4, 10, 11, 14, 15 and 16 pass the view object itself as target and a
                // ComposableScope as arg, calling a static helper on that view's class.
                return RNHostView.n((RNHostView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 4:
                return RichTooltipView.j((RichTooltipView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 5:
                // Case 5 is the only branch whose target is a UIComposableScope and whose arg is a
                // SlotView.
                return SearchBarViewKt.a((UIComposableScope) target, (SlotView) arg, changedBits, (l_2) composer, (Integer) changed);
            case 6:
                return SegmentedControlViewKt.b((FunctionalComposableScope) target, (SingleChoiceSegmentedButtonRowProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 7:
                return SegmentedControlViewKt.a((FunctionalComposableScope) target, (MultiChoiceSegmentedButtonRowProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 8:
                return ShapeViewKt.b((FunctionalComposableScope) target, (ShapeProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 9:
                return SliderViewKt.a((FunctionalComposableScope) target, (SliderProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 10:
                return SlotView.j((SlotView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 11:
                return SnackbarView.j((SnackbarView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 12:
                return SpacerViewKt.a((FunctionalComposableScope) target, (SpacerProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 13:
                return TextViewKt.a((FunctionalComposableScope) target, (TextProps) arg, changedBits, (l_2) composer, (Integer) changed);
            case 14:
                return IconView.j((IconView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 15:
                return InnerTextFieldView.j((InnerTextFieldView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 16:
                return PlaceholderView.j((PlaceholderView) target, (ComposableScope) arg, changedBits, (l_2) composer, (Integer) changed);
            case 17:
                {
                    Function1 function = (Function1) target;
                    C0.s_2 tint = (C0.s_2) arg;
                    l_2 comp = (l_2) composer;
                    int intValue = (Integer) changed;
                    // Only the low two bits count. Flags 2 give z false and i 0, flags 3 give z
                    // true and i 1, flags 0 give z true and i 0, and flags 6 behave like 2.
                    boolean z = (intValue & 3) != 2;
                    int i = intValue & 1;
                    l0.H_2 impl = (l0.H_2) comp;
                    // The whole body below runs only when O returns true for this pair of values.
                    if (impl.O(i, z)) {
                        l0.c_2 empty = l0.k.a;
                        // Zero takes the Edit branch. Any other changedBits value, negative ones
                        // included, takes the DateRange branch.
                        if (changedBits == 0) {
                            // Each branch opens with X and its own constant and closes with
                            // p(false). Keep the two paired when editing either branch.
                            impl.X(-101251783);
                            // Builds the Filled.Edit vector once and caches it.
                            P0.f_2 editIcon = Q_2.g;
                            // The null check on a static field means later invocations, from any
                            // instance, reuse the first vector built here instead of rebuilding
                            // it.
                            if (editIcon == null) {
                                P0.e_2 builder = new P0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                                int pathFillType = P0.I_2.a;
                                Z_2 filter = new Z_2(J0.t_2.b);
                                P0.g_2 path = new P0.g_2(0);
                                path.f(3.0f, 17.25f);
                                P0.B_2 node = new P0.B_2(21.0f);
                                // nodes is the same list as path.a, so this P0.B_2 node lands
                                // between the surrounding path calls. Moving the add changes the
                                // node order the builder receives.
                                ArrayList nodes = path.a;
                                nodes.add(node);
                                path.c(3.75f);
                                path.d(17.81f, 9.94f);
                                path.e(-3.75f, -3.75f);
                                path.d(3.0f, 17.25f);
                                path.a();
                                path.f(20.71f, 7.04f);
                                path.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                                path.e(-2.34f, -2.34f);
                                path.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                                path.e(-1.83f, 1.83f);
                                path.e(3.75f, 3.75f);
                                path.e(1.83f, -1.83f);
                                path.a();
                                // The node list and filter go to the builder before b() is called,
                                // and the result is stored back in Q_2.g.
                                P0.e_2.a(builder, nodes, filter, 14336);
                                editIcon = builder.b();
                                Q_2.g = editIcon;
                            }
                            // The label comes from Q_2.s with the composer and a fixed int
                            // constant. The DateRange branch uses a different constant.
                            String label = Q_2.s(comp, 2131820790);
                            boolean invalid = impl.f(function);
                            Object value = impl.L();
                            // A new a_2 wrapping function with tag 9 is created and passed to i0
                            // only when f returns true for function or L returns the l0.k.a
                            // sentinel. Otherwise the object from L is reused as is.
                            if (invalid || value == empty) {
                                value = new expo.modules.ui.button.a_2(function, 9);
                                impl.i0(value);
                            }
                            // The value is cast to Function0 here, so whatever L returns in this
                            // slot must be one. B1_2.i receives the vector, label, tint, false,
                            // the composer, 0 and 16.
                            B1_2.i((Function0<Object>) value, editIcon, label, tint, false, comp, 0, 16);
                            impl.p(false);
                        } else {
                            impl.X(-100953904);
                            // Builds the Filled.DateRange vector once and caches it.
                            P0.f_2 dateRangeIcon = Q_2.h;
                            if (dateRangeIcon == null) {
                                P0.e_2 builder = new P0.e_2("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                                int pathFillType = P0.I_2.a;
                                Z_2 filter = new Z_2(J0.t_2.b);
                                P0.g_2 path = new P0.g_2(0);
                                path.f(9.0f, 11.0f);
                                path.d(7.0f, 11.0f);
                                path.g(2.0f);
                                path.c(2.0f);
                                path.g(-2.0f);
                                path.a();
                                path.f(13.0f, 11.0f);
                                path.c(-2.0f);
                                path.g(2.0f);
                                path.c(2.0f);
                                path.g(-2.0f);
                                path.a();
                                path.f(17.0f, 11.0f);
                                path.c(-2.0f);
                                path.g(2.0f);
                                path.c(2.0f);
                                path.g(-2.0f);
                                path.a();
                                path.f(19.0f, 4.0f);
                                path.c(-1.0f);
                                path.d(18.0f, 2.0f);
                                path.c(-2.0f);
                                path.g(2.0f);
                                path.d(8.0f, 4.0f);
                                path.d(8.0f, 2.0f);
                                path.d(6.0f, 2.0f);
                                path.g(2.0f);
                                path.d(5.0f, 4.0f);
                                path.b(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                                path.d(3.0f, 20.0f);
                                path.b(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                                path.c(14.0f);
                                path.b(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path.d(21.0f, 6.0f);
                                path.b(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path.a();
                                path.f(19.0f, 20.0f);
                                path.d(5.0f, 20.0f);
                                path.d(5.0f, 9.0f);
                                path.c(14.0f);
                                path.g(11.0f);
                                path.a();
                                // This branch reads the node list straight from path.a and adds no
                                // extra node, unlike the Edit branch.
                                P0.e_2.a(builder, path.a, filter, 14336);
                                dateRangeIcon = builder.b();
                                Q_2.h = dateRangeIcon;
                            }
                            // Same flow as the Edit branch but with its own label constant and a_2
                            // tag 10, so the two branches build different callbacks around the
                            // same function.
                            String label = Q_2.s(comp, 2131820788);
                            boolean invalid = impl.f(function);
                            Object value = impl.L();
                            if (invalid || value == empty) {
                                value = new expo.modules.ui.button.a_2(function, 10);
                                impl.i0(value);
                            }
                            B1_2.i((Function0<Object>) value, dateRangeIcon, label, tint, false, comp, 0, 16);
                            impl.p(false);
                        }
                    } else {
                        // Reached when O returns false. No vector is built and no callback is
                        // stored on this path, but Unit is still returned.
                        impl.R();
                    }
                    return unit;
                }
            case 18:
                {
                    J0_2 sniffer = (J0_2) target;
                    h0.I_2 navState = (h0.I_2) arg;
                    l_2 composer2 = (l_2) composer;
                    ((Integer) changed).intValue();
                    B1_2.m(sniffer, navState, composer2, l0.f_2.D(1 | changedBits));
                    return unit;
                }
            case 19:
                {
                    n1.Q_2 surfaceState = (n1.Q_2) target;
                    w0.e_2 content = (w0.e_2) arg;
                    l_2 composer3 = (l_2) composer;
                    ((Integer) changed).getClass();
                    y7_2.a(surfaceState, content, composer3, l0.f_2.D(1 | changedBits));
                    return unit;
                }
            case 20:
                {
                    r0_2 providedValue = (r0_2) target;
                    Function2 function2 = (Function2) arg;
                    l_2 composer4 = (l_2) composer;
                    ((Integer) changed).intValue();
                    // providedValue is a single r0_2 here. Case 21 passes an array of them to
                    // f_2.b instead.
                    l0.f_2.a(providedValue, function2, composer4, l0.f_2.D(1 | changedBits));
                    return unit;
                }
            case 21:
                {
                    r0_2[] values = (r0_2[]) target;
                    Function2 content2 = (Function2) arg;
                    l_2 composer5 = (l_2) composer;
                    ((Integer) changed).intValue();
                    l0.f_2.b(values, content2, composer5, l0.f_2.D(1 | changedBits));
                    return unit;
                }
            case 22:
                {
                    j0_2 cs = (j0_2) target;
                    l_2 comp = (l_2) composer;
                    ((Integer) changed).intValue();
                    // arg stays untyped and goes straight to j0_2.a, with the same flag handling
                    // as cases 18 to 21.
                    cs.a(arg, comp, l0.f_2.D(1 | changedBits));
                    return unit;
                }
            default:
                {
                    w0.e_2 composable = (w0.e_2) target;
                    l_2 comp = (l_2) composer;
                    ((Integer) changed).intValue();
                    // Unlike cases 18 to 22, the low bit is set on the output of D rather than on
                    // changedBits before D, so changedBits 4 yields D(4) | 1.
                    composable.l(arg, comp, 1 | l0.f_2.D(changedBits));
                    return unit;
                }
        }
    }
}
