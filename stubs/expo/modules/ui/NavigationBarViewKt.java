// Stand-in for Expo UI's navigation bar composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

/**
 * Both methods throw UnsupportedOperationException in this stub, whereas Expo UI's composables
 * render content.
 */
public final class NavigationBarViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object navigationBarItemIcon(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.NavigationBarItemProps navigationBarItemProps1, Function0<Object> arg2, int value3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object navigationBarItemLabel(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.NavigationBarItemProps navigationBarItemProps1, Function0<Object> arg2, int value3, l0.l_2 arg4, int value5) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
