/*
 * Binds a z1.c_2 value and a Function2 block so that a later one-argument call can pass them,
 * along with the argument, to one of two ModifierRegistry built-in modifier delegates.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z1.l_2;

public final class ModifierRegistryFunction implements Function1 {

    public final int kind;
    public final z1.c_2 target;
    public final Function2 block;

    public ModifierRegistryFunction(z1.c_2 target, Function2 function2, int i) {
        this.kind = i;
        this.target = target;
        this.block = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ModifierRegistry$registerBuiltInModifiers$32.apply(this.target, this.block, (l_2) obj);
            // Any kind other than 0 casts the argument to a1.x_2 instead of z1.l_2.
            default:
                return ModifierRegistry$registerBuiltInModifiers$33.apply(this.target, this.block, (a1.x_2) obj);
        }
    }
}
