// Stand-in for Fresco's CloseableReference (renamed references.BufferReference): a reference to a value, valid until closed.
package references;

import java.io.Closeable;

public final class BufferReference implements Closeable {
    private Object value;

    public BufferReference(Object value) {
        this.value = value;
    }

    /** A new reference to the same value, or null if [reference] is null or closed. */
    public static BufferReference copyOf(BufferReference reference) {
        if (reference == null) {
            return null;
        }
        Object shared = reference.get();
        return shared == null ? null : new BufferReference(shared);
    }

    public synchronized Object get() {
        return value;
    }

    @Override
    public synchronized void close() {
        value = null;
    }
}
