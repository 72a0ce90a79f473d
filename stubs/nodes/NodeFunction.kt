// Stand-in for a renamed UI-toolkit compiled lambda: reads an interceptor chain's current interceptors.
package nodes

import platform.InterceptorChain

class NodeFunction(private val kind: Int, private val chain: InterceptorChain) : () -> Any? {
    override fun invoke(): Any? = chain.interceptors
}
