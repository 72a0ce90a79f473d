// Stand-in for Expo UI's pull-to-refresh composables: the members this app calls.
package expo.modules.ui;

public final class PullToRefreshBoxViewKt {
    public static Object onRefresh(Nb.a_2 arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
