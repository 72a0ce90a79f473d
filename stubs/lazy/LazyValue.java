// Joins the short name lazy.LazyValue to kotlin.Lazy (Java callers need a type of this name).
package lazy;

public interface LazyValue extends kotlin.Lazy<Object> {
}
