// Stand-in for React Native's PermissionListener (renamed permissions.PermissionResultListener).
package permissions;

public interface PermissionResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
