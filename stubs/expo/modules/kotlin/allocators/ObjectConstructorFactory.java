// Stand-in for Expo's ObjectConstructorFactory: the constructor bodies this app calls.
package expo.modules.kotlin.allocators;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import reflection.TypeHandle;

public final class ObjectConstructorFactory {
    private ObjectConstructorFactory() {
    }

    /** A new instance from the no-argument [constructor]. */
    public static Object a(Constructor constructor) {
        try {
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot construct " + constructor.getDeclaringClass().getName(), e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + constructor.getDeclaringClass().getName(), e);
        }
    }

    /** A new instance from [allocator]. */
    public static Object b(UnsafeAllocator allocator) {
        return allocator.newInstance();
    }

    /** A new instance of the type [type] names. Not available in this build. */
    public static Object c(TypeHandle type) {
        throw new UnsupportedOperationException("Expo object construction from a Kotlin type is not part of this build");
    }
}
