// Stand-in for Expo modules core's TypeConverterCollection: the members this app calls.
package expo.modules.kotlin.types;

public final class TypeConverterCollection {
    private static final String MESSAGE = "This Expo internal is not part of this app build";

    public static Object mapPair(kotlin.Pair pair0) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    public static Object mapException(expo.modules.kotlin.exception.CodedException codedException0) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
