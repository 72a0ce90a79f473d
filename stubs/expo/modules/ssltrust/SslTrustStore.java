// Stand-in for the ssl-trust module's SslTrustStore: the members this app calls.
package expo.modules.ssltrust;

public final class SslTrustStore {
    public static String formatByte(Byte byte0) {
        return String.format("%02x", byte0);
    }
}
