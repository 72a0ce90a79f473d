// Stand-in for React Native WebView's chrome client permission state (renamed webview.WebPermissionClient): the members this app uses.
package webview;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import java.util.ArrayList;

public abstract class WebPermissionClient {
    /** Permissions still to ask for. */
    public ArrayList pendingPermissions = new ArrayList();
    public boolean requestInProgress;
    public GeolocationPermissions.Callback geolocationCallback;
    public String geolocationOrigin;
    /** Resources collected to grant to the web request. */
    public ArrayList grantedResources;
    public PermissionRequest permissionRequest;

    /** Asks the user for [permissions]. */
    public abstract void requestPermissions(ArrayList permissions);
}
