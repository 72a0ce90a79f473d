/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package expo.modules.gzip;

public final class GzipResources {
  private GzipResources() {}
}
