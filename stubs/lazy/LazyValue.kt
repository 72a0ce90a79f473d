// Stand-in for kotlin.Lazy under a renamed name: joined to the real type.
package lazy

interface LazyValue : Lazy<Any?>
