// Stand-in for expo-crypto's CryptoModule: the members this app calls.
package expo.modules.crypto;

public final class CryptoModule {
    public static String formatByte(Byte byte0) {
        return String.format("%02x", byte0);
    }
}
