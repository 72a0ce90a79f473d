/*
 * Holds no members; the private constructor blocks any instances.
 */
package expo.modules.ssltrust;

public final class SslTrustResources {
    private SslTrustResources() {
    }
}
