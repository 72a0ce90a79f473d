// Stand-in for a renamed UI-toolkit layout result: two offsets functions and a lane width.
package K

class t_2(@JvmField val offsets: (Any?, Any?, Any?, Any?) -> Any?, @JvmField val position: kotlin.jvm.functions.Function1<*, *>, @JvmField val laneWidth: Int)
