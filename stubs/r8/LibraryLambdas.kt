// Stand-in for R8's static accessors of media3 lambdas that R8 merged into this app's runnables (AudioRendererEventListener.EventDispatcher.a, DownloadHelper.d, PreCacheHelper.c, VideoRendererEventListener.EventDispatcher.j): they run the lambda body the media3 jar compiled.
package r8

import java.lang.reflect.InvocationTargetException

object LibraryLambdas {
    /** Runs [target]'s own lambda [name] that takes one boolean, as the library runs it when it posts it. */
    @JvmStatic
    fun runBooleanLambda(target: Any, name: String, value: Boolean) {
        val method = target.javaClass.getDeclaredMethod(name, java.lang.Boolean.TYPE)
        method.isAccessible = true
        try {
            method.invoke(target, value)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** Runs [target]'s own lambda [name] that takes an object and a long, as the library runs it when it posts it. */
    @JvmStatic
    fun runObjectLongLambda(target: Any, name: String, first: Any?, second: Long) {
        val method = target.javaClass.getDeclaredMethod(name, Any::class.java, java.lang.Long.TYPE)
        method.isAccessible = true
        try {
            method.invoke(target, first, second)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
