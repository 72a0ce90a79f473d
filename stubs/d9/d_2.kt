// Stand-in for Gson's type helpers (obfuscated d9.d_2): the members this app calls.
package d9

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

object d_2 {
    /** canonicalize: the stand-in keeps the JDK's own type objects. */
    @JvmStatic fun b(type: Type): Type = type

    /** getRawType. */
    @JvmStatic fun g(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is GenericArrayType -> java.lang.reflect.Array.newInstance(g(type.genericComponentType), 0).javaClass
        is TypeVariable<*> -> Any::class.java
        is WildcardType -> g(type.upperBounds[0])
        else -> throw IllegalArgumentException("Unexpected type $type")
    }
}
