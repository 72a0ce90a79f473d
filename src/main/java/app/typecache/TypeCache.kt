/*
 * Gives out shared TypeDescriptor instances, so repeated requests for the same type reuse one
 * object. Descriptors for Int, Long, Float, Double, String and Boolean, in nullable and non-null
 * forms, are built once as fields. Other requests go through per-class caches. Without a
 * VisibilityState, a plain nullable or non-null cache is used. With one, a per-class map keyed by
 * nullability and VisibilityState is used. Parameterized types use their own per-class map keyed
 * by nullability and parameters. Fields and the init block run in declaration order when the
 * object is first used.
 */
package app.typecache

import app.callbacks.IndexedFunction
import app.profile.WrapperAdapter
import java.util.concurrent.ConcurrentHashMap

object TypeCache {
    @JvmField
    val intType: TypeDescriptor = TypeDescriptor(WrapperAdapter(Int::class.java), false, null)
    @JvmField
    val nullableIntType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(Int::class.java), true, null)
    @JvmField
    val longType: TypeDescriptor = TypeDescriptor(WrapperAdapter(Long::class.java), false, null)
    @JvmField
    val nullableLongType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(Long::class.java), true, null)
    @JvmField
    val floatType: TypeDescriptor = TypeDescriptor(WrapperAdapter(Float::class.java), false, null)
    @JvmField
    val nullableFloatType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(Float::class.java), true, null)

    init {
        // Short wrappers are created but not kept as descriptors.
        WrapperAdapter(Short::class.java)
        WrapperAdapter(Short::class.java)
    }

    @JvmField
    val doubleType: TypeDescriptor = TypeDescriptor(WrapperAdapter(Double::class.java), false, null)
    @JvmField
    val nullableDoubleType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(Double::class.java), true, null)
    @JvmField
    val stringType: TypeDescriptor = TypeDescriptor(WrapperAdapter(String::class.java), false, null)
    @JvmField
    val nullableStringType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(String::class.java), true, null)
    @JvmField
    val booleanType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(Boolean::class.java), false, null)
    @JvmField
    val nullableBooleanType: TypeDescriptor =
        TypeDescriptor(WrapperAdapter(Boolean::class.java), true, null)
    /**
     * ofConcrete reads this cache when introspection is null and isNullable is false;
     * nullableCache is the matching cache for nullable requests.
     */
    @JvmField
    val nonNullCache: ClassCache<TypeDescriptor> = ClassCacheFactory.create(IndexedFunction(28))
    @JvmField
    val nullableCache: ClassCache<TypeDescriptor> = ClassCacheFactory.create(IndexedFunction(29))
    /**
     * The map comes from KeyedLambda(0), so each class has its own map and the keys leave the
     * class out.
     */
    @JvmField
    val concreteCache: ClassCache<ConcurrentHashMap<ConcreteKey, TypeDescriptor>> =
        ClassCacheFactory.create(KeyedLambda(0))
    @JvmField
    val parameterizedCache: ClassCache<ConcurrentHashMap<ParameterizedKey, ParameterizedType2>> =
        ClassCacheFactory.create(KeyedLambda(1))

    @JvmStatic
    fun ofConcrete(
        c: Class<*>,
        isNullable: Boolean,
        introspection: VisibilityState?
    ): TypeDescriptor {
        if (introspection == null) {
            // A null introspection skips ConcreteKey entirely, so these descriptors are kept apart
            // from the keyed map.
            return (if (isNullable) nullableCache else nonNullCache)[c] as TypeDescriptor
        }
        val cacheKey = ConcreteKey(isNullable, introspection)
        val classCache = concreteCache[c]
        // getOrPut on a ConcurrentHashMap may build a descriptor more than once under contention,
        // but callers get whichever one was stored first.
        return classCache.getOrPut(cacheKey) {
            TypeDescriptor(WrapperAdapter(c), isNullable, introspection)
        }
    }

    @JvmStatic
    fun ofParameterized(
        c: Class<*>,
        isNullable: Boolean,
        parameters: List<*>,
    ): ParameterizedType2 {
        // Introspection stays at its null default, so within one class entries differ only by
        // nullability and parameters.
        val cacheKey = ParameterizedKey(isNullable, parameters)
        val classCache = parameterizedCache[c]
        return classCache.getOrPut(cacheKey) {
            ParameterizedType2(WrapperAdapter(c), isNullable, parameters)
        }
    }
}
