// Stand-in for expo-file-system's UnifiedFileInterface: the members this app calls; a file or directory addressed by URI.
package expo.modules.filesystem.unifiedfile;

public interface UnifiedFileInterface {
    boolean isDirectory();

    String getUri();
}
