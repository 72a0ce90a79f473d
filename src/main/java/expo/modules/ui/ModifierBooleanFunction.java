/*
 * Adapts a captured Function2 into a Function1 that takes a Boolean and unboxes it. It then passes
 * the block and the primitive flag to one of two ModifierRegistry built-in modifier delegates,
 * chosen by the kind code.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierBooleanFunction implements Function1 {

    public final int kind;
    public final Function2 block;

    public ModifierBooleanFunction(int i, Function2 function2) {
        this.kind = i;
        this.block = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here, before any delegate runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0:
                return ModifierRegistry$registerBuiltInModifiers$31.apply(this.block, booleanValue);
            default:
                return ModifierRegistry$registerBuiltInModifiers$38.apply(this.block, booleanValue);
        }
    }
}
