// Stand-in for a renamed UI-toolkit provider of a default value: the members this app calls.
package providers

/** Provides [value]; current() gives it. */
class DefaultValueProvider(@JvmField val value: Any?) : ValueProvider {
    fun current(): Any? = value

    override fun invoke(): Any? = current()
}
