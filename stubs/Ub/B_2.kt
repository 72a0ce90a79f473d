// Stand-in for kotlin-reflect's type projection (Ub.B_2): variance a (null for a star) and type b.
package Ub

import kotlin.reflect.KVariance

class B_2(@JvmField val a: KVariance?, @JvmField val b: Any?)
