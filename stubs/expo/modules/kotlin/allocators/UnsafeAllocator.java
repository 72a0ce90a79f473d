// Stand-in for Expo's UnsafeAllocator: newInstance, and Companion.c, which allocates an instance without running a constructor.
package expo.modules.kotlin.allocators;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface UnsafeAllocator {
    Object newInstance();

    Companion Companion = new Companion();

    final class Companion {
        /** An instance of [type] allocated without a constructor call (sun.misc.Unsafe.allocateInstance). */
        public Object c(Class<?> type) {
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field field = unsafeClass.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                Object unsafe = field.get(null);
                Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
                return allocate.invoke(unsafe, type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot allocate " + type.getName(), e);
            }
        }
    }
}
