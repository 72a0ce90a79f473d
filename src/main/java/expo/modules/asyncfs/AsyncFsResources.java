/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package expo.modules.asyncfs;

public final class AsyncFsResources {
  private AsyncFsResources() {}
}
