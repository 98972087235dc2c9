/*
 * Matches permission results to callbacks by request code: register stores a proceed and a result
 * callback under a code and returns this for chaining, and permissionsByRequest must hold the
 * permissions asked for under the same code. onRequestPermissionsResult then calls proceed when
 * every requested permission was granted, or onResult with the granted and denied names otherwise.
 * Registering a code again replaces its callbacks.
 */
package app.util.permission;

import android.content.pm.PackageManager;
import android.util.Pair;
import android.util.SparseArray;

import java.util.HashSet;

public class PermissionRequestManager {

    public SparseArray<Pair<ProceedCallback, PermissionResultCallback>> pendingCallbacks = new SparseArray<>();
    public SparseArray<String[]> permissionsByRequest = new SparseArray<>();

    public PermissionRequestManager register(int requestCode,
                                             ProceedCallback proceedCallback,
                                             PermissionResultCallback resultCallback) {
        pendingCallbacks.put(requestCode, new Pair<>(proceedCallback, resultCallback));
        return this;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String[] request = permissionsByRequest.get(requestCode);
        Pair<ProceedCallback, PermissionResultCallback> callbacks = pendingCallbacks.get(requestCode);
        // no recorded request for this code: report every permission as not granted
        if (request == null) {
            if (callbacks != null && callbacks.second != null) {
                callbacks.second.onResult(new String[0], permissions);
            }
            return;
        }
        // A known request with no registered callbacks is dropped without any callback.
        if (callbacks == null) {
            return;
        }
        HashSet<String> deniedSet = new HashSet<>();
        HashSet<String> grantedSet = new HashSet<>();
        // Each requested permission is looked up linearly in the results, and one absent from them
        // counts as denied. For example, request {CAMERA, RECORD_AUDIO} with results {CAMERA: 0}
        // gives granted {CAMERA} and denied {RECORD_AUDIO}, so onResult runs.
        for (String permission : request) {
            int length = permissions.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (org.apache.commons.lang3.StringUtils.equals(permissions[index], permission)) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                // a result other than 0 (PERMISSION_GRANTED) means denied
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    deniedSet.add(permissions[index]);
                } else {
                    grantedSet.add(permissions[index]);
                }
            } else {
                deniedSet.add(permission);
            }
        }
        if (deniedSet.size() == 0) {
            callbacks.first.proceed();
        } else {
            // The HashSets drop duplicates and do not keep the request order in these arrays.
            String[] grantedArray = new String[grantedSet.size()];
            String[] deniedArray = new String[deniedSet.size()];
            callbacks.second.onResult(grantedSet.toArray(grantedArray), deniedSet.toArray(deniedArray));
        }
    }

    public interface PermissionResultCallback {

        void onResult(String[] grantedList, String[] deniedList);
    }

    public interface ProceedCallback {

        void proceed();
    }
}
