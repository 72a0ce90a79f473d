// Stand-in for kotlin-reflect's Kotlin binary class (ic.b_2).
package ic

class b_2(@JvmField val klass: Class<*>)
