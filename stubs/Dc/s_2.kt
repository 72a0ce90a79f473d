// Stand-in for protobuf's InvalidProtocolBufferException (Dc.s_2): l is the partly read message.
package Dc

import java.io.IOException

class s_2(message: String?) : IOException(message) {
    @JvmField
    var l: b_2? = null
}
