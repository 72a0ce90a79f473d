// Stand-in for Expo UI's HostView: the members this app calls.
package expo.modules.ui;

public final class HostView {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object onSizeChanged(expo.modules.ui.HostView hostView0, z1.c_2 arg1, z1.l_2 arg2) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
