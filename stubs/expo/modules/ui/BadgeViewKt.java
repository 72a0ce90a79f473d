// Stand-in for Expo UI's badge composables: the members this app calls.
package expo.modules.ui;

public final class BadgeViewKt {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object placeBadge(a1.h0_2 arg0, int value1, a1.g0_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object a(a1.T_2 t20, a1.P_2 p21, z1.a_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
