// Stand-in for Expo UI's mask view composables: the members this app calls.
package expo.modules.ui;

public final class MaskViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object configureLayer(J0.E_2 e20) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object filterChild(expo.modules.kotlin.views.ExpoComposeView expoComposeView0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object drawMask(L0.c_2 arg0, L0.e_2 arg1) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object drawMaskContent(M0.b_2 arg0, L0.c_2 arg1) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object drawMaskLayer(M0.b_2 arg0, L0.c_2 arg1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
