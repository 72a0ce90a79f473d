// Stand-in for Expo UI's shape composables: the members this app calls.
package expo.modules.ui;

/**
 * All three throw UnsupportedOperationException here, whereas Expo UI's shape helpers do not.
 */
public final class ShapeViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object b(expo.modules.kotlin.views.FunctionalComposableScope functionalComposableScope0, expo.modules.ui.ShapeProps shapeProps1, int value2, l0.l_2 arg3, int value4) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object drawShape(J0.S_2 s20, expo.modules.ui.ShapeProps shapeProps1, L0.e_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object configureShape(expo.modules.ui.ShapeProps shapeProps0, G0.e_2 arg1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
