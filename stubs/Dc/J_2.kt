// Stand-in for an R8-merged exception (Dc.J_2): Kotlin's NoWhenBranchMatchedException (with a kind), and protobuf's message missing required fields.
package Dc

class J_2 private constructor(@JvmField val kind: Int, message: String?) : RuntimeException(message) {
    constructor(kind: Int) : this(kind, null)

    constructor() : this(0, "Message was missing required fields.")
}
