// Stand-in for a renamed library listener interface (listeners.CallbackListener) that this app's adapters implement; no member of it is called.
package listeners;

public interface CallbackListener {
}
