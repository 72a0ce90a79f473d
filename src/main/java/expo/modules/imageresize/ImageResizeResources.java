/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package expo.modules.imageresize;

public final class ImageResizeResources {
  private ImageResizeResources() {}
}
