/*
 * Holds no members; the private constructor blocks any instances.
 */
package expo.modules.scrolltotop;

public final class ScrollToTopResources {
    private ScrollToTopResources() {
    }
}
