// Stand-in for a renamed library internal (a service found by ServiceLoader and its fallback): the members this app calls.
package services

interface ServiceBinding

object ServiceDefaults {
    @JvmField
    val fallback: ServiceBinding = object : ServiceBinding {}
}
