// Stand-in for Expo UI's RNHostView: the members this app calls.
package expo.modules.ui;

/**
 * All four methods throw UnsupportedOperationException in this stub, unlike Expo UI's RNHostView,
 * which composes content.
 */
public final class RNHostView {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object n(expo.modules.ui.RNHostView rNHostView0, expo.modules.kotlin.views.ComposableScope composableScope1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object onSizeChanged(z1.c_2 arg0, expo.modules.ui.RNHostView rNHostView1, z1.l_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object viewEffect(android.view.View view0, l0.a0_2 arg1, l0.B_2 b22) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object createRootView(expo.modules.ui.TouchDispatchingRootViewGroup touchDispatchingRootViewGroup0, android.content.Context context1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
