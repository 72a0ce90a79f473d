// Stand-in for the renamed Kotlin Function0 that Java callers implement as functions.ActionCallable: joined to kotlin.jvm.functions.Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface ActionCallable extends Function0<Object> {
}
