// Stand-in for Expo UI's slider composables: the members this app calls.
package expo.modules.ui;

/**
 * Both throw UnsupportedOperationException here, unlike Expo UI's slider.
 */
public final class SliderViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object a(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.SliderProps sliderProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onValueChangeFinished(l0.a0_2 arg0, expo.modules.kotlin.viewevent.ViewEventDelegate viewEventDelegate1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
