/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package expo.modules.imagecolors;

public final class ImageColorsResources {
  private ImageColorsResources() {}
}
