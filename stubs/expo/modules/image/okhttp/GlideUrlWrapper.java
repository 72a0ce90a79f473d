// Stand-in for Expo Image's GlideUrlWrapper: the progress listener of its download.
package expo.modules.image.okhttp;

import com.facebook.react.modules.network.ProgressListener;

public class GlideUrlWrapper {
    public ProgressListener progressListener;
}
