// Stand-in for a renamed Kotlin Ref holder (a captured mutable variable).
package holders

class ResultHolder {
    @JvmField
    var element: Any? = null
}
