// Stand-in for an R8-merged exception (Dc.J_2): a missing when branch (with a kind), or a protobuf message missing required fields.
package Dc

class J_2 private constructor(message: String) : RuntimeException(message) {
    constructor() : this("Message was missing required fields.")

    constructor(kind: Int) : this("No when branch matched.")
}
