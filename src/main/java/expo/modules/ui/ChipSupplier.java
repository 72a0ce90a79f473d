/*
 * Adapts a single Function1 into a no-argument click callback for one of four chip variants; a
 * kind code fixed at construction chooses the ChipViewKt handler, and the stored function is
 * passed to it.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChipSupplier implements Function0<Object> {

    public final int kind;
    public final Function1 function;

    public ChipSupplier(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChipViewKt.onAssistChipClick(this.function);
            case 1:
                return ChipViewKt.onFilterChipClick(this.function);
            case 2:
                return ChipViewKt.onSuggestionChipClick(this.function);
            // Any kind outside 0 to 2 selects the input chip handler.
            default:
                return ChipViewKt.onInputChipClick(this.function);
        }
    }
}
