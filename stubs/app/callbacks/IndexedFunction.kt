// Stand-in for a kotlin-reflect cache factory function (renamed): kinds 28 and 29 make a class's non-null and nullable type.
package app.callbacks

import app.profile.WrapperAdapter
import app.typecache.TypeDescriptor

class IndexedFunction(@JvmField val kind: Int) : (Class<*>) -> Any? {
    override fun invoke(c: Class<*>): Any? = when (kind) {
        28 -> TypeDescriptor(WrapperAdapter(c), false, null)
        29 -> TypeDescriptor(WrapperAdapter(c), true, null)
        else -> throw IllegalArgumentException("No type function of kind $kind")
    }
}
