/*
 * Runs one of two MaskViewKt drawing steps on a captured M0.b_2 mask, with the L0.c_2 target taken
 * from each call; kind 0 draws the mask content and any other kind draws the mask layer.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;

public final class MaskProvider implements Function1 {

    public final int kind;
    public final M0.b_2 mask;

    public MaskProvider(M0.b_2 mask, int i) {
        this.kind = i;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        L0.c_2 target = (L0.c_2) obj;
        switch (this.kind) {
            case 0:
                return MaskViewKt.drawMaskContent(this.mask, target);
            default:
                return MaskViewKt.drawMaskLayer(this.mask, target);
        }
    }
}
