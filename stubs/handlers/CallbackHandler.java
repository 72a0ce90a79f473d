// Stand-in for a renamed library callback interface (handlers.CallbackHandler) that this app's adapters implement; no member of it is called.
package handlers;

public interface CallbackHandler {
}
