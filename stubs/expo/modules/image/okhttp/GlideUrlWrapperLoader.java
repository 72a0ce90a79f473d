// Stand-in for Expo Image's GlideUrlWrapperLoader: the progress body it hands to the download.
package expo.modules.image.okhttp;

import com.facebook.react.modules.network.ProgressListener;

public final class GlideUrlWrapperLoader {
    private GlideUrlWrapperLoader() {
    }

    /** Passes download progress on to [wrapper]'s listener, if it has one. */
    public static void a(GlideUrlWrapper wrapper, long bytesWritten, long contentLength, boolean done) {
        ProgressListener listener = wrapper.progressListener;
        if (listener != null) {
            listener.onProgress(bytesWritten, contentLength, done);
        }
    }
}
