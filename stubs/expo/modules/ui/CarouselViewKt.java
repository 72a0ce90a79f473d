// Stand-in for Expo UI's carousel composables: the members this app calls.
package expo.modules.ui;

public final class CarouselViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static int carouselItemCount(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static int carouselItemWidth(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static int carouselItemSpacing(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
