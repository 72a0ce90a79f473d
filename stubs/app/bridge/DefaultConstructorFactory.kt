// Stand-in for Gson's default-constructor ObjectConstructor (renamed).
package app.bridge

import java.lang.reflect.Constructor

class DefaultConstructorFactory(val constructor: Constructor<*>) : d9.m_2 {
    override fun a(): Any = constructor.newInstance()
}
