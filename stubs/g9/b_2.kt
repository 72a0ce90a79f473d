// Stand-in for Gson's ReflectionAccessor (obfuscated g9.b_2): the members this app calls.
package g9

import java.lang.reflect.AccessibleObject

open class b_2 {
    /** makeAccessible. */
    open fun a(target: AccessibleObject) {
        target.isAccessible = true
    }

    companion object {
        @JvmField val a = b_2()
    }
}
