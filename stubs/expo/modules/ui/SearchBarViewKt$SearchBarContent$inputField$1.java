// Stand-in for Expo UI's search bar input field lambda: the members this app calls.
package expo.modules.ui;

public final class SearchBarViewKt$SearchBarContent$inputField$1 {
    public static Object a(String string0, kotlin.jvm.functions.Function1 function11) {
        return function11.invoke(string0);
    }
}
