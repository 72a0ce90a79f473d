// Stand-in for Expo UI's basic alert dialog composables: the members this app calls.
package expo.modules.ui;

public final class BasicAlertDialogViewKt {
    public static Object onDismissRequest(Nb.a_2 arg0) {
        arg0.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
