// Stand-in for the renamed Kotlin Ref.ObjectRef (logging.LogRef): a mutable reference a lambda captures.
package logging;

public final class LogRef {
    public Object element;
}
