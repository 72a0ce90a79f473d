// Stand-in for Expo modules core's ClassComponentBuilder: the members this app calls.
package expo.modules.kotlin.classcomponent;

public final class ClassComponentBuilder {
    private static final String MESSAGE = "This Expo internal is not part of this app build";

    public static Object invokeWithArgs(Object[] objects0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
