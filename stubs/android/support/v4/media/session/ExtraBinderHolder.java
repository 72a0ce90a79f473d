// Stand-in for MediaControllerCompat's extra binder holder (renamed): a Java getter, as the callers read it.
package android.support.v4.media.session;

public class ExtraBinderHolder {
    /** The session's extra binder, once known. */
    public h_2.ExtraBinder binder;

    public h_2.ExtraBinder a() {
        return binder;
    }
}
