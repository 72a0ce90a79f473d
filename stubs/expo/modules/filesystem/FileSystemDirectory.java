// Stand-in for expo-file-system's FileSystemDirectory: the members this app calls.
package expo.modules.filesystem;

import expo.modules.filesystem.unifiedfile.UnifiedFileInterface;

public final class FileSystemDirectory {
    public final UnifiedFileInterface entry;

    public FileSystemDirectory(UnifiedFileInterface entry) {
        this.entry = entry;
    }

    /** A directory listing entry as the object JavaScript receives: a FileSystemDirectory or FileSystemFile. */
    public static Object convertEntry(UnifiedFileInterface entry) {
        return entry.isDirectory() ? new FileSystemDirectory(entry) : new FileSystemFile(entry);
    }

    /** The entry's URI. */
    public static String describeEntry(UnifiedFileInterface entry) {
        return entry.getUri();
    }
}
