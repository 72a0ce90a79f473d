/*
 * A Function0 that removes the entry for key from one CastManager listener collection and returns
 * Unit. Indices 0 to 3 select the route, discovery, receivers and session-died listeners; any
 * other value, including a negative one, selects localNetworkListeners.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes a listener registration, keyed by id, from one of {@link CastManager}'s
 * listener collections chosen by {@code index}.
 */
public final class RemoveFromMapTask implements Function0<Object> {

    public final int index;

    public final CastManager manager;

    public final long key;

    public RemoveFromMapTask(CastManager castManager, long key, int index) {
        this.index = index;
        this.manager = castManager;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The key is boxed as Long so it matches Long keys; a key that is not present
                // leaves the collection unchanged.
                this.manager.routeListeners.remove(Long.valueOf(this.key));
                break;
            case 1:
                this.manager.discoveryListeners.remove(Long.valueOf(this.key));
                break;
            case 2:
                this.manager.receiversListeners.remove(Long.valueOf(this.key));
                break;
            case 3:
                this.manager.sessionDiedListeners.remove(Long.valueOf(this.key));
                break;
            default:
                this.manager.localNetworkListeners.remove(Long.valueOf(this.key));
                break;
        }
        return Unit.INSTANCE;
    }
}
