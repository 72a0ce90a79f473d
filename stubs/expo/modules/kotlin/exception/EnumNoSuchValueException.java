// Stand-in for Expo modules core's EnumNoSuchValueException: the members this app calls.
package expo.modules.kotlin.exception;

public final class EnumNoSuchValueException extends expo.modules.kotlin.exception.CodedException {
    public static String quoteEnumName(Enum enum0) {
        return "'" + enum0.name() + "'";
    }

    public static String formatEnumValue(Enum enum0) {
        return enum0.name();
    }
}
