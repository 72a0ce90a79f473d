/*
 * Packs five one-argument callbacks, each needing one captured object, into a single Function1.
 * The kind code picks the branch, which casts the stored target and the call argument to its own
 * types and returns the delegate's result.
 */
package expo.modules.ui;

import a1.g0_2;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ContentsSelector implements Function1 {

    public final int kind;
    /**
     * This field is typed Object because the branches store different types; a mismatched target
     * fails with ClassCastException on the first invoke, not at construction.
     */
    public final Object target;

    public ContentsSelector(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HostView$MaybeMatchContentsLayout$2$1.apply((ArrayList) this.target, (g0_2) obj);
            case 1:
                return ModifierRegistry$registerBuiltInModifiers$29.apply((D0.m_2) this.target, (k1.C_2) obj);
            case 2:
                return RNHostView.createRootView((TouchDispatchingRootViewGroup) this.target, (Context) obj);
            case 3:
                return MaskViewKt.drawMask((L0.c_2) this.target, (L0.e_2) obj);
            default:
                return ShapeViewKt.configureShape((ShapeProps) this.target, (G0.e_2) obj);
        }
    }
}
