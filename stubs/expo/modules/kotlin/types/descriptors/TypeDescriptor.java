// Stand-in for Expo modules core's TypeDescriptor: the members this app calls; it describes one Java type.
package expo.modules.kotlin.types.descriptors;

import java.lang.reflect.Type;

public final class TypeDescriptor {
    public final Type type;

    public TypeDescriptor(Type type) {
        this.type = type;
    }

    /** The described type's name, as Java spells it. */
    public static String describeDescriptor(TypeDescriptor descriptor) {
        return descriptor.type.getTypeName();
    }
}
