/*
 * Holds no members; the private constructor blocks any instances.
 */
package expo.modules.movetoback;

public final class MoveToBackResources {
    private MoveToBackResources() {
    }
}
