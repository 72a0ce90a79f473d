// Stand-in for MediaControllerCompat's extra callback stub (obfuscated g_2): holds its callback.
package android.support.v4.media.session

class g_2(@JvmField val callback: androidx.mediarouter.app.p_2)
