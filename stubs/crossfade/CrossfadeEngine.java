// Stand-in for the renamed library class that AirPlayDiscoveryTask kind 1 calls crossfade.CrossfadeEngine (not the player's CrossfadeEngine, nor screens.CrossfadeEngine): the members this app calls.
package crossfade;

public final class CrossfadeEngine {
    private boolean active;

    /** Switches the engine on or off. */
    public void setActive(boolean active) {
        this.active = active;
    }
}
