// Stand-in for kotlin-reflect's KType implementation (Xb.q0): l is the underlying type.
package Xb

class q0(@JvmField val l: Any, @JvmField val computeJavaType: (() -> java.lang.reflect.Type)?)
