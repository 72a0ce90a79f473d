// Stand-in for an R8-merged helper (a2.d_2); kind 13 constructs an EnumSet of the type's element enum.
package a2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

class d_2(@JvmField val kind: Int, @JvmField val type: Type) : d9.m_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
        val elementType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
            ?: throw IllegalArgumentException("Invalid EnumSet type: $type")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }
}
