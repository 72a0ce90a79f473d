// Stand-in for a renamed task (obfuscated T5.g_2) completed once with a result, an error or a cancel: the members this app calls.
package T5;

public class g_2 {
    /** The lock guarding completion. */
    public final Object a = new Object();
    /** Completed. */
    public boolean b;
    /** Cancelled. */
    public boolean c;
    /** The result. */
    public Object d;
    /** The error. */
    public Exception e;

    /** trySetResult: false when the task is already complete. */
    public boolean j(Object result) {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            d = result;
            a.notifyAll();
        }
        h();
        return true;
    }

    /** trySetCancelled: false when the task is already complete. */
    public boolean i() {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            c = true;
            a.notifyAll();
        }
        h();
        return true;
    }

    /** Runs the continuations waiting on completion; this stand-in keeps none. */
    public void h() {
    }
}
