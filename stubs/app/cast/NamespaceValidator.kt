// Stand-in for a Cast SDK internal (message namespace checks, under the app's renamed name): the members this app calls.
package app.cast

import java.util.regex.Pattern

object NamespaceValidator {
    private const val PREFIX = "urn:x-cast:"

    /** Namespaces made only of these characters go into a cast URL as they are. */
    @JvmField
    val pattern: Pattern = Pattern.compile("[A-Za-z0-9_.:\\-]*")

    /** Throws IllegalArgumentException unless [namespace] is a "urn:x-cast:" name. */
    @JvmStatic
    fun check(namespace: String) {
        require(namespace.isNotEmpty()) { "Namespace cannot be null or empty" }
        require(namespace.startsWith(PREFIX) && namespace.length > PREFIX.length) {
            "Namespace must begin with the prefix \"$PREFIX\""
        }
    }
}
