// Stand-in for Ktor's compression attribute (ab.c_2): a is the key that suppresses compression of a response.
package ab

object c_2 {
    @JvmField
    val a: AttributeKey<Boolean> = AttributeKey("SuppressionAttribute")
}

class AttributeKey<T>(@JvmField val name: String)

/** Ktor's call attributes: e puts a value under a key. */
class Attributes {
    private val values = HashMap<AttributeKey<*>, Any?>()

    fun <T> e(key: AttributeKey<T>, value: T) {
        values[key] = value
    }
}
