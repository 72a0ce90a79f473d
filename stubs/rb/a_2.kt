// Stand-in for Ktor's TypeInfo (rb.a_2): the class of a response body and its type, if known.
package rb

import kotlin.reflect.KClass
import kotlin.reflect.KType

class a_2(@JvmField val type: KClass<*>, @JvmField val kotlinType: KType?)
