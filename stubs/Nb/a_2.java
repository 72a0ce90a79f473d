// Stand-in for the short name Nb.a_2, which is Kotlin's Function0: joined to kotlin.jvm.functions.Function0.
package Nb;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
