/*
 * Callback that receives the names of the denied permissions.
 */
package app.util.permission;

public interface PermissionDeniedCallback {

    void onDenied(String[] deniedList);
}
