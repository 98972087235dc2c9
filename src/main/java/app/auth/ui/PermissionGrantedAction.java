/*
 * Runs a picture action on the receiver when the permission manager calls proceed. Id 0 calls
 * ProfileEditFragment.launchCamera and id 1 calls launchGallery, so the receiver must be a
 * ProfileEditFragment. Other ids throw a NullPointerException via throw null.
 */
package app.auth.ui;

import app.util.permission.PermissionRequestManager;

public final class PermissionGrantedAction implements PermissionRequestManager.ProceedCallback {
    public final int $id;
    public final Object receiver;

    @Override
    public final void proceed() {
        switch (this.$id) {
            case 0:
                ProfileEditFragment.launchCamera((ProfileEditFragment)this.receiver);
                break;
            case 1:
                ProfileEditFragment.launchGallery((ProfileEditFragment)this.receiver);
                break;
            default:
                throw null;
        }
    }

    public PermissionGrantedAction(int id, Object receiver) {
        this.$id = id;
        this.receiver = receiver;
    }
}
