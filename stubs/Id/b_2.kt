// Stand-in for the WebView support library's boundary reflection helper (obfuscated Id.b_2): the members this app calls.
package Id

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object b_2 {
    /** castToSuppLibClass: a proxy of [boundary] that forwards each call to [handler]; null stays null. */
    @JvmStatic
    fun c(boundary: Class<*>, handler: InvocationHandler?): Any? =
        if (handler == null) null else Proxy.newProxyInstance(boundary.classLoader, arrayOf(boundary), handler)
}
