// Stand-in for Expo's ClassComponentBuilder: the members this app calls.
package expo.modules.kotlin.classcomponent

import app.reflect.TypeReference

object ClassComponentBuilder {
    /** Calls the constructor of the referenced class that takes [args]. */
    @JvmStatic fun createInstance(reference: TypeReference, args: Array<Any?>): Any? {
        val constructor = reference.type.constructors.first { it.parameterCount == args.size }
        return constructor.newInstance(*args)
    }

    @JvmStatic fun invokeWithArgs(args: Array<Any?>): Any? =
        throw UnsupportedOperationException("This Expo internal is not part of this app build")
}
