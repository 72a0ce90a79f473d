// Stand-in for protobuf's extension registry (Dc.i_2): the registered extension names.
package Dc

class i_2 {
    @JvmField
    val extensions: MutableSet<String> = LinkedHashSet()
}
