/*
 * Packs six unrelated no-argument suppliers, each needing one captured object, into a Function0.
 * The kind code chooses the delegate, and the stored target is cast to that delegate's type only
 * when invoke runs.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

import l0.Z_2;

public final class ProgressSupplier implements Function0<Object> {

    public final int kind;
    public final Object target;

    public ProgressSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DockedSearchBarViewKt$DockedSearchBarContent$1$1.apply((Y.g_2) this.target);
            case 1:
                return HorizontalFloatingToolbarViewKt.slotContent((SlotView) this.target);
            case 2:
                return HorizontalPagerViewKt.pageCount((Z_2) this.target);
            case 3:
                return ProgressViewKt.circularWavyProgress((CircularWavyProgressIndicatorProps) this.target);
            case 4:
                return ProgressViewKt.linearWavyProgress((LinearWavyProgressIndicatorProps) this.target);
            // Kind 5 and any value outside 0 to 4 end here, so a target that is not
            // CircularProgressIndicatorProps fails the cast here.
            default:
                return ProgressViewKt.circularProgress((CircularProgressIndicatorProps) this.target);
        }
    }
}
