// Stand-in for Expo UI's pull-to-refresh composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class PullToRefreshBoxViewKt {
    public static Object onRefresh(Function0<Object> arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
