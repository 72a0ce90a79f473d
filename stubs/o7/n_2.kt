// Stand-in for the Cast SDK's request callback (obfuscated o7.n_2).
package o7

interface n_2 {
    fun p(namespace: String?, requestId: Long, sentAt: Long, receivedAt: Long)

    fun r(namespace: String?, requestId: Long, statusCode: Int, payload: Any?, sentAt: Long, receivedAt: Long)
}
