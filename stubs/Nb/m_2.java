// Stand-in for the short name Nb.m_2, which is Kotlin's Function3: joined to kotlin.jvm.functions.Function3.
package Nb;

import kotlin.jvm.functions.Function3;

public interface m_2 extends Function3<Object, Object, Object, Object> {
}
