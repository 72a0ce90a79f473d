// Kotlin's Function0 under a renamed name (functions.ActionCallable) for Java callers: joined to the real type.
package functions;

public interface ActionCallable extends kotlin.jvm.functions.Function0<Object> {
}
