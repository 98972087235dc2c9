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
            // The new state is computed before anything changes: an unselected button becomes
            // selected, its label shows stateOnText and the listener gets true.
            case R.id.button_flash: {
                boolean selected = !view.isSelected();
                g.g.a.a phrase = new g.g.a.a(menuView.flashLabelFormat);
                phrase.g("state", selected ? menuView.stateOnText : menuView.stateOffText);
                CharSequence label = phrase.b();
                // The label is updated before the selection so both reflect the same new state.
                menuView.binding.flashText.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.listener;
                // Without a listener the button and label still toggle; only the notification is
                // skipped.
                if (listener != null) {
                    listener.setFlashEnabled(selected);
                }
                break;
            }
            case R.id.button_flip_camera: {
                boolean selected = !view.isSelected();
                g.g.a.a phrase = new g.g.a.a(menuView.flipCameraLabelFormat);
                phrase.g("state", selected ? menuView.stateOnText : menuView.stateOffText);
                CharSequence label = phrase.b();
                menuView.binding.flipCameraText.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.listener;
                if (listener != null) {
                    listener.setFlipEnabled(selected);
                }
                break;
            }
            case R.id.button_mic: {
                boolean selected = !view.isSelected();
                g.g.a.a phrase = new g.g.a.a(menuView.micLabelFormat);
                phrase.g("state", selected ? menuView.stateOnText : menuView.stateOffText);
                CharSequence label = phrase.b();
                menuView.binding.micText.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.listener;
                if (listener != null) {
                    listener.setMuted(selected);
                }
                break;
            }
            case R.id.button_mosaic: {
                boolean selected = !view.isSelected();
                g.g.a.a phrase = new g.g.a.a(menuView.mosaicLabelFormat);
                phrase.g("state", selected ? menuView.stateOnText : menuView.stateOffText);
                CharSequence label = phrase.b();
                menuView.binding.mosaicText.setText(label);
                view.setSelected(selected);
                LiveControls.Callback listener = menuView.listener;
                if (listener != null) {
                    listener.setMosaicEnabled(selected);
                }
                break;
            }
            // Settings has no on or off state; it only notifies the listener.
            case R.id.button_setting: {
                LiveControls.Callback listener = menuView.listener;
                if (listener != null) {
                    listener.openSettings();
                }
                break;
            }
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }

    public MoreMenuClickListener(final MoreMenuView menuView) {
        this.menuView = menuView;
    }
}
