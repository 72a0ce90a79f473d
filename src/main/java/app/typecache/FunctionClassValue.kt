/*
 * Wraps a function as a java.lang.ClassValue, which computes and keeps one result per class.
 */
package app.typecache

class FunctionClassValue(val function: (Class<*>) -> Any?) : ClassValue<Any?>() {
    public override fun computeValue(type: Class<*>): Any? {
        return function(type)
    }
}
