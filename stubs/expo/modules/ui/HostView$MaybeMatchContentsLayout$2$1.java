// Stand-in for Expo UI's HostView content layout lambda: the members this app calls.
package expo.modules.ui;

public final class HostView$MaybeMatchContentsLayout$2$1 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(java.util.ArrayList arrayList0, a1.g0_2 arg1) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
