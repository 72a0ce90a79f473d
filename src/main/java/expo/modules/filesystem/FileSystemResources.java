/*
 * Nests an xml holder whose one static int identifies the provider paths resource.
 */
package expo.modules.filesystem;

public final class FileSystemResources {
  private FileSystemResources() {
  }

  public static final class xml {
    public static int file_system_provider_paths = 2132017156;

    private xml() {
    }
  }
}
