// Stand-in for expo-file-system's JavaFile: the members this app calls; a java.io.File seen as a UnifiedFileInterface.
package expo.modules.filesystem.unifiedfile;

import android.net.Uri;

import java.io.File;

public final class JavaFile implements UnifiedFileInterface {
    public final File file;

    public JavaFile(File file) {
        this.file = file;
    }

    public static JavaFile wrapFile(File file) {
        return new JavaFile(file);
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public String getUri() {
        return Uri.fromFile(file).toString();
    }
}
