/*
 * Single-method callback that receives a BroadcastSettingDialog through onResult.
 */
package app.broadcast.setting.dialog;

public interface ResultCallback {
    void onResult(BroadcastSettingDialog broadcastSettingDialog);
}
