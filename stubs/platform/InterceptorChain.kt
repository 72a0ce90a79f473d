// Stand-in for a renamed UI-toolkit chain of text-input interceptors: the members this app reads.
package platform

interface InterceptorChain {
    val interceptors: Any?
}
