// Stand-in for Gson's last-resort constructor (obfuscated a7.c_2): fails with the type it cannot build.
package a7

import java.lang.reflect.Type

class c_2(@JvmField val rawType: Class<*>, @JvmField val type: Type) : d9.m_2 {
    override fun a(): Any = throw RuntimeException("Unable to create an instance of $type; register an InstanceCreator")
}
