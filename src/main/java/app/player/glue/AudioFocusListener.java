/*
 * Single-method callback that is handed one int through onAudioFocusChange.
 */
package app.player.glue;

public interface AudioFocusListener {
    void onAudioFocusChange(int i);
}
