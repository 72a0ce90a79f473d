// Joins the short name kotlin.jvm.internal.y_2 to Kotlin's Reflection: a.b(class) is getOrCreateKotlinClass, d(class) is typeOf.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class y_2 {
    public static final Factory a = new Factory();

    private y_2() {
    }

    public static KType d(Class<?> type) {
        return Reflection.typeOf(type);
    }

    public static final class Factory {
        public KClass<?> b(Class<?> type) {
            return Reflection.getOrCreateKotlinClass(type);
        }
    }
}
