// Stand-in for Gson's TypeToken (obfuscated h9.a_2): the raw class and the full type.
package h9

import java.lang.reflect.Type

class a_2(@JvmField val a: Class<*>, @JvmField val b: Type)
