/*
 * Turns one captured Function2 into a no-argument supplier for ModifierRegistry built-in
 * modifiers, with the kind code choosing among five delegates.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierSupplier implements Function0<Object> {

    public final int kind;
    public final Function2 block;

    public ModifierSupplier(int i, Function2 function2) {
        this.kind = i;
        this.block = function2;
    }

    @Override // Function0
    public final Object invoke() {
        // Kinds 0 and 1 both target the $34 holder, 0 calling applyAlternate and 1 calling apply;
        // kinds 2 and 3 reverse that pairing on $35, so the order of kinds does not follow the
        // method names.
        switch (this.kind) {
            case 0:
                return ModifierRegistry$registerBuiltInModifiers$34.applyAlternate(this.block);
            case 1:
                return ModifierRegistry$registerBuiltInModifiers$34.apply(this.block);
            case 2:
                return ModifierRegistry$registerBuiltInModifiers$35.apply(this.block);
            case 3:
                return ModifierRegistry$registerBuiltInModifiers$35.applyAlternate(this.block);
            default:
                return ModifierRegistry$registerBuiltInModifiers$36.apply(this.block);
        }
    }
}
