// Stand-in for Expo UI's alert dialog composables: the members this app calls.
package expo.modules.ui;

import kotlin.jvm.functions.Function0;

public final class AlertDialogViewKt {
    public static Object onDismissRequest(Function0<Object> arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
