// Stand-in for expo-file-system's FileSystemFile: what FileSystemDirectory.convertEntry makes of a file entry.
package expo.modules.filesystem;

import expo.modules.filesystem.unifiedfile.UnifiedFileInterface;

public final class FileSystemFile {
    public final UnifiedFileInterface entry;

    public FileSystemFile(UnifiedFileInterface entry) {
        this.entry = entry;
    }
}
