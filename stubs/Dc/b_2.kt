// Stand-in for protobuf's message base (Dc.b_2).
package Dc

abstract class b_2 {
    abstract fun isInitialized(): Boolean
}
