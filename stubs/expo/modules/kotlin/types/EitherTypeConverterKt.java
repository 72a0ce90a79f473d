// Stand-in for Expo modules core's Either type converter helpers: the members this app calls.
package expo.modules.kotlin.types;

public final class EitherTypeConverterKt {
    public static String describeType(expo.modules.kotlin.types.descriptors.TypeDescriptor typeDescriptor0) {
        return expo.modules.kotlin.types.descriptors.TypeDescriptor.describeDescriptor(typeDescriptor0);
    }
}
