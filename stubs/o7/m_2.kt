// Stand-in for the Cast SDK's media channel client (obfuscated o7.m_2): the fields this app reads.
package o7

class m_2(
    /** The logger. */
    @JvmField val a: Any,
    /** The owner holding the media queue in m. */
    @JvmField val h: Owner,
) {
    /** The local queue sequence number. */
    @JvmField var i: Long = 0

    class Owner(@JvmField val m: Any)
}
