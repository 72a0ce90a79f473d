// Stand-in for Expo UI's alert dialog composables: the members this app calls.
package expo.modules.ui;

public final class AlertDialogViewKt {
    public static Object onDismissRequest(Nb.a_2 arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
