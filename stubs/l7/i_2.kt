// Stand-in for the Cast SDK's media queue callback (obfuscated l7.i_2).
package l7

interface i_2 {
    /** Refetches the queue. */
    fun zzh()
}
