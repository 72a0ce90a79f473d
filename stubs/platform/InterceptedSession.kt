// Stand-in for a renamed UI-toolkit text input session seen through an interceptor chain.
package platform

import java.util.concurrent.atomic.AtomicReference

class InterceptedSession(
    @JvmField val session: InputSession,
    @JvmField val shared: AtomicReference<Any?>,
    @JvmField val chain: InterceptorChain,
)
