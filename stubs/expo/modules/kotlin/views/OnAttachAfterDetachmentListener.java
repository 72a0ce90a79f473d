// Stand-in for Expo modules core's OnAttachAfterDetachmentListener: the members this app calls.
package expo.modules.kotlin.views;

public final class OnAttachAfterDetachmentListener {
    public static Object runCallback(Runnable runnable0) {
        runnable0.run();
        return kotlin.Unit.INSTANCE;
    }
}
