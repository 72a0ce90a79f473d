// Stand-in for Glide's pooled digest container (obfuscated n3.i_2).
package n3

import java.security.MessageDigest

class i_2(@JvmField val l: MessageDigest)
