// Stand-in for Expo UI's horizontal pager lambda: the members this app calls.
package expo.modules.ui;

public final class HorizontalPagerViewKt$HorizontalPagerContent$5$1$3 {
    private static final String MESSAGE = "Expo UI's Compose views are not part of this app build";

    public static Object apply(K.F_2 f20) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
