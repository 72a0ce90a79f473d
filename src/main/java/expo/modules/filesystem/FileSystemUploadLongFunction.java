/*
 * Adapts a FileSystemUploadTask to a two-argument Kotlin function: each call unboxes both
 * arguments as longs and passes them, with the stored task, to one of two static task callbacks
 * chosen by kind.
 */
package expo.modules.filesystem;

import kotlin.jvm.functions.Function2;

/** Forwards two long values to one of the upload task's progress callbacks, chosen by {@code kind}. */
public final class FileSystemUploadLongFunction implements Function2 {
    public final int kind;
    public final FileSystemUploadTask task;

    public FileSystemUploadLongFunction(FileSystemUploadTask fileSystemUploadTask, int i) {
        this.kind = i;
        this.task = fileSystemUploadTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        FileSystemUploadTask fileSystemUploadTask = this.task;
        switch (i) {
            case 0:
                // Both arguments must be non-null Longs; a null or another type throws before the
                // callback runs.
                long longValue = ((Long) obj).longValue();
                return FileSystemUploadTask.progressCallback(fileSystemUploadTask, longValue, ((Long) obj2).longValue());
            // Any kind other than 0 goes to uploadProgressCallback.
            default:
                long longValue2 = ((Long) obj).longValue();
                return FileSystemUploadTask.uploadProgressCallback(fileSystemUploadTask, longValue2, ((Long) obj2).longValue());
        }
    }
}
