package app.util.permission;

/**
 * Asks the system for the given permissions (MyActivity requests the camera's with code 2011).
 */
public interface PermissionRequester {
    void request(String[] permissions);
}
