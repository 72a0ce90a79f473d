/*
 * Supplies one of three carousel measurements as a boxed Integer, all read from the same
 * FunctionalComposableScope, with the kind code fixed at construction deciding which
 * CarouselViewKt getter runs on each invoke.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function0;

public final class CarouselSizeSupplier implements Function0<Object> {

    public final int kind;
    public final FunctionalComposableScope scope;

    public CarouselSizeSupplier(FunctionalComposableScope functionalComposableScope, int i) {
        this.kind = i;
        this.scope = functionalComposableScope;
    }

    @Override // Function0
    public final Object invoke() {
        int size;
        // Kind 0 reads the item count and 1 the item width, while every other value, negatives
        // included, falls to item spacing.
        switch (this.kind) {
            case 0:
                size = CarouselViewKt.carouselItemCount(this.scope);
                break;
            case 1:
                size = CarouselViewKt.carouselItemWidth(this.scope);
                break;
            default:
                size = CarouselViewKt.carouselItemSpacing(this.scope);
                break;
        }
        return Integer.valueOf(size);
    }
}
