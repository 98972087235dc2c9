/*
 * Shows a channel's name and profile thumbnail with add and home buttons, and reports clicks to a
 * PlusFriendActionListener. The constructor inflates the layout and makes this view the click
 * listener for itself, both buttons and the close image. setPlayerPresenter observes the
 * presenter's controls state, channel name, channel thumbnail and screen mode, and
 * PlusFriendObserver applies the name and thumbnail. Only one of the add and home buttons is
 * visible at a time, chosen by whether controls are shown.
 */
package app.player.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.widget.image.KTVImageView;

import app.player.glue.PlayerPresenter;
import app.player.viewmodel.PlayerUiViewModel;
import player.screen.ScreenModeView;
import app.player.util.PlayerUtilsKt;
import androidx.lifecycle.Observer;

/**
 * PlusFriendView shows a channel's plus friend add and home buttons.
 * Clicks are reported to the PlusFriendActionListener set with setPlusFriendAddListener.
 */
public final class PlusFriendView extends ScreenModeView implements View.OnClickListener {
    public KTVImageView imageProfileThumb;
    public TextView textPlusFriendName, textPlusFriendAdd, textPlusFriendHome;
    /**
     * Null until setPlusFriendAddListener is called; clicks are ignored while it is null.
     */
    public PlusFriendActionListener plusFriendListener;

    /**
     * call this method by user interaction.
     */
    @Override
    public void onClick(View v) {
        // Ids are checked before the view itself, so only the buttons and close image report their
        // own actions.
        int id = v.getId();
        if (id == R.id.ktv_plus_friend_add) {
            if (plusFriendListener != null) plusFriendListener.onAddClicked();
        } else if (id == R.id.ktv_plus_friend_home) {
            if (plusFriendListener != null) plusFriendListener.onHomeClicked();
        } else if (id == R.id.ktv_image_close || v == this) {
            if (plusFriendListener != null) plusFriendListener.onClose();
        }
    }

    /**
     * interact with plus friend clicks.
     */
    public static interface PlusFriendActionListener {
        /**
         * call when the plus friend add button was clicked.
         */
        void onAddClicked();

        /**
         * Called when the plus friend home button was clicked.
         */
        void onHomeClicked();

        /**
         * call when the close button or the view itself was clicked.
         */
        void onClose();
    }

    /**
     * set the plus friend action listener. see PlusFriendActionListener.
     */
    public final void setPlusFriendAddListener(PlusFriendActionListener listener) {
        plusFriendListener = listener;
    }

    /**
     * Playback state changes leave this view as it is; it follows the presenter's LiveData
     * instead.
     */
    @Override
    public void onPrepared() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onEnded() {
    }

    public final void setPlayerPresenter(PlayerPresenter presenter) {
        PlayerUiViewModel playerLiveData = presenter.playerLiveData;
        // When controls are shown the home button replaces the add button, and the reverse when
        // hidden; null values are ignored.
        playerLiveData.controlsShown.observe(this.getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                if (b != null) {
                    PlayerUtilsKt.setVisible(textPlusFriendAdd, !b);
                    PlayerUtilsKt.setVisible(textPlusFriendHome, b);
                }
            }
        });
        // Kind 0 makes PlusFriendObserver apply the channel name, and kind 1 the thumbnail.
        playerLiveData.channelName.observe(this.getLifecycleOwner(), new PlusFriendObserver<>(0, this));
        playerLiveData.channelThumbnail.observe(this.getLifecycleOwner(), new PlusFriendObserver<>(1, this));
        // Non-null screen modes are applied to the layout through applyScreenMode.
        presenter.screenState.screenMode.observe(this.getLifecycleOwner(), new Observer<SyriNiaEnums.ScreenMode>() {
            @Override
            public final void onChanged(final SyriNiaEnums.ScreenMode screenMode) {
                if (screenMode != null) {
                    PlusFriendView.this.applyScreenMode(screenMode);
                }
            }
        });
    }

    /**
     * Applies the channel name (kind 0) or the channel thumbnail (kind 1).
     */
    private static final class PlusFriendObserver<T> implements Observer<T> {
        final int kind;
        final Object target;
        @Override
        public final void onChanged(T value) {
            // Only kinds 0 and 1 are created in setPlayerPresenter; any other kind throws a
            // NullPointerException.
            switch (kind) {
                case 0:
                    String text = (String) value;
                    PlusFriendView view = (PlusFriendView) target;
                    view.textPlusFriendName.setText(text);
                    // The channel name is also formatted into both buttons' content descriptions
                    // for accessibility.
                    view.textPlusFriendHome.setContentDescription(view.getResources().getString(R.string.content_description_plus_friend_home_layout, text));
                    view.textPlusFriendAdd.setContentDescription(view.getResources().getString(R.string.content_description_plus_friend_add_layout, text));
                    break;
                case 1:
                    String text2 = (String) value;
                    // A null thumbnail URL is passed on as an empty string.
                    KTVImageView.loadImage(((PlusFriendView) target).imageProfileThumb,
                            text2 != null ? text2 : "",
                            false, null, 6);
                    break;
                default:
                    throw null;
            }
        }

        private PlusFriendObserver(int kind, Object that) {
            this.kind = kind;
            this.target = that;
        }

    }

    public static final int OBSERVER_SCREEN_ID = 0;

    /**
     * The Integer and int arguments are not used; no attributes and style 0 are passed on.
     */
    public PlusFriendView(Context context, Integer integer, int n) {
        super(context, null, 0);
        // Inflation must come before the findViewById calls below, which look up views in this
        // layout.
        View.inflate(context, R.layout.ktv_player_plus_friend_layout, this);

        this.setOnClickListener(this);

        KTVImageView imageProfileThumb = findViewById(R.id.ktv_image_profile_thumb);
        this.imageProfileThumb = imageProfileThumb;

        TextView textPlusFriendName = findViewById(R.id.ktv_plus_friend_name);
        this.textPlusFriendName = textPlusFriendName;

        TextView textPlusFriendAdd = findViewById(R.id.ktv_plus_friend_add);
        this.textPlusFriendAdd = textPlusFriendAdd;

        this.textPlusFriendAdd.setOnClickListener(this);

        TextView textPlusFriendHome = findViewById(R.id.ktv_plus_friend_home);
        this.textPlusFriendHome = textPlusFriendHome;

        this.textPlusFriendHome.setOnClickListener(this);

        View imageClose = findViewById(R.id.ktv_image_close);
        imageClose.setOnClickListener(this);
    }

}
