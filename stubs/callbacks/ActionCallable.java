// Stand-in for the renamed Kotlin Function0 that these callers implement as callbacks.ActionCallable: joined to kotlin.jvm.functions.Function0.
package callbacks;

import kotlin.jvm.functions.Function0;

public interface ActionCallable extends Function0<Object> {
}
