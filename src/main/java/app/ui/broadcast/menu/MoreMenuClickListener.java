/*
 * Dispatches taps from the more menu's buttons by view id. Four toggles report their new state to
 * the menu's callback through setFlashEnabled, setFlipEnabled, setMuted and setMosaicEnabled. The
 * settings button only requests settings, and other ids are ignored.
 */
package app.ui.broadcast.menu;

import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.ui.camera.widget.MoreMenuView;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final MoreMenuView menuView;

    @Override
    public final void onClick(View view) {
        MoreMenuView menuView = this.menuView;
        // Each toggle flips the button, relabels it with the new state and tells the listener.
        switch (view.getId()) {
            case R.id.button_flash: {
                // Example: with the flash button unselected, selected becomes true, the label gets
                // onText as its state and setFlashEnabled(true) is called; a second tap reverses
                // each step.
                boolean selected = !view.isSelected();
                com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(menuView.flashText);
                // The template must contain a state key, since Phrase rejects putting a key that
                // its pattern lacks and refuses to format with a key left unfilled.
                phrase.put("state", selected ? menuView.onText : menuView.offText);
                CharSequence label = phrase.format();
                // The label goes to the button held in menuView.buttons, while the selected flag
                // goes on the tapped view.
                menuView.buttons.buttonFlash.setText(label);
                view.setSelected(selected);
                // The callback is read on every click, so a listener set after construction is
                // still used; with none set, the button still flips and relabels.
                LiveControls.Callback listener = menuView.callback;
                if (listener != null) {
                    listener.setFlashEnabled(selected);
                }
                break;
            }
            case R.id.button_flip_camera: {
                boolean selected = !view.isSelected();
                com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(menuView.mirrorText);
                phrase.put("state", selected ? menuView.onText : menuView.offText);
                CharSequence label = phrase.format();
                menuView.buttons.buttonFlipCamera.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.callback;
                if (listener != null) {
                    listener.setFlipEnabled(selected);
                }
                break;
            }
            case R.id.button_mic: {
                boolean selected = !view.isSelected();
                com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(menuView.muteText);
                phrase.put("state", selected ? menuView.onText : menuView.offText);
                CharSequence label = phrase.format();
                menuView.buttons.buttonMic.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.callback;
                if (listener != null) {
                    listener.setMuted(selected);
                }
                break;
            }
            case R.id.button_mosaic: {
                boolean selected = !view.isSelected();
                com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(menuView.mosaicText);
                phrase.put("state", selected ? menuView.onText : menuView.offText);
                CharSequence label = phrase.format();
                menuView.buttons.buttonMosaic.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.callback;
                if (listener != null) {
                    listener.setMosaicEnabled(selected);
                }
                break;
            }
            // Settings has no selected state and forwards only the request.
            case R.id.button_setting: {
                LiveControls.Callback listener = menuView.callback;
                if (listener != null) {
                    listener.openSettings();
                }
                break;
            }
            default:
                break;
        }
    }

    public MoreMenuClickListener(final MoreMenuView menuView) {
        this.menuView = menuView;
    }
}
