// Stand-in for Glide's Key (obfuscated j3.f_2).
package j3

import java.security.MessageDigest

interface f_2 {
    fun updateDiskCacheKey(digest: MessageDigest)
}
