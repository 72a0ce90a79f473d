/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package expo.modules.crypto;

public final class CryptoResources {
  private CryptoResources() {}
}
