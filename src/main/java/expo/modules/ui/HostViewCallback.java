/*
 * Gathers eight one-argument callbacks from pager, host, lazy list, shape and switch views into
 * one Function1 that captures two objects. The kind code set at construction picks the branch.
 * That branch casts both captured objects and the call argument to its own types and returns the
 * delegate's result.
 */
package expo.modules.ui;

import J0.S_2;

import android.view.View;

import expo.modules.kotlin.views.ComposableScope;
import expo.modules.kotlin.views.FunctionalComposableScope;
import expo.modules.ui.state.ObservableState;

import kotlin.jvm.functions.Function1;

import l0.Z_2;
import l0.a0_2;

import z1.l_2;

public final class HostViewCallback implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The order of the captured objects varies by branch: HostView.onSizeChanged expects the view
     * first, while RNHostView.onSizeChanged expects the z1.c_2 value first and the view second.
     */
    public HostViewCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HorizontalPagerViewKt.pagerEffect((FunctionalComposableScope) this.first, (Z_2) this.second, (l0.B_2) obj);
            case 1:
                return HostView.onSizeChanged((HostView) this.first, (z1.c_2) this.second, (l_2) obj);
            case 2:
                return LazyColumnView.buildItems((LazyColumnView) this.first, (ComposableScope) this.second, (H.y_2) obj);
            case 3:
                return LazyRowView.buildItems((LazyRowView) this.first, (ComposableScope) this.second, (H.y_2) obj);
            case 4:
                return RNHostView.onSizeChanged((z1.c_2) this.first, (RNHostView) this.second, (l_2) obj);
            case 5:
                return RNHostView.viewEffect((View) this.first, (a0_2) this.second, (l0.B_2) obj);
            case 6:
                return ShapeViewKt.drawShape((S_2) this.first, (ShapeProps) this.second, (L0.e_2) obj);
            // Kind 7 and any out-of-range value go to SyncSwitchViewKt.onCheckedChange.
            default:
                return SyncSwitchViewKt.onCheckedChange((ObservableState) this.first, (SyncSwitchProps) this.second, (Boolean) obj);
        }
    }
}
