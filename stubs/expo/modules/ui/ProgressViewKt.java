// Stand-in for Expo UI's progress view composables: the members this app calls.
package expo.modules.ui;

/**
 * Each of the eight methods throws UnsupportedOperationException in this stub, so no indicator is
 * drawn and no float is returned; Expo UI's own progress composables render instead of throwing.
 */
public final class ProgressViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object g(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object b(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.LinearProgressIndicatorProps linearProgressIndicatorProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object c(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.CircularProgressIndicatorProps circularProgressIndicatorProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static float i(expo.modules.ui.LinearProgressIndicatorProps linearProgressIndicatorProps0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static float j(expo.modules.ui.LinearProgressIndicatorProps linearProgressIndicatorProps0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object circularWavyProgress(expo.modules.ui.CircularWavyProgressIndicatorProps circularWavyProgressIndicatorProps0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object linearWavyProgress(expo.modules.ui.LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object circularProgress(expo.modules.ui.CircularProgressIndicatorProps circularProgressIndicatorProps0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
