// Stand-in for Expo UI's animated visibility composables: the members this app calls.
package expo.modules.ui;

public final class AnimatedVisibilityViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object c(expo.modules.ui.EnterTransitionRecord enterTransitionRecord0, int value1) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object a(expo.modules.ui.EnterTransitionRecord enterTransitionRecord0, int value1) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object e(expo.modules.ui.ExitTransitionRecord exitTransitionRecord0, int value1) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object b(expo.modules.ui.ExitTransitionRecord exitTransitionRecord0, int value1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
