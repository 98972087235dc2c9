/*
 * Shows the screen that appears when a live stream has ended: a message, a close button, a
 * mini-mode image and a horizontal list of recommended clips. showFinishedView is the entry point:
 * it applies the mini or close state, hides the list, requests recommendations for a nonzero clip
 * id through KlimtProvider, and then makes the layout visible. The success callback shows the list
 * only for a non-empty result, then calls updateRecyclerViewLocation to place the message relative
 * to the list. The listener is not a constructor argument; it must be set through
 * setOnLiveFinishedLayoutListener before a request is made or a control is tapped.
 */
package com.kakao.tv.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.tv.player.R;
import com.kakao.tv.player.access.provider.KlimtProvider;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.layout.MarginItemDecoration;
import com.kakao.tv.player.layout.RecommendListAdapter;
import com.kakao.tv.player.layout.RecommendViewHolder;
import com.kakao.tv.player.listener.LogListener;
import com.kakao.tv.player.model.ServerLog;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.model.relate.RelateClipLinks;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

/**
 * The only constructor takes player objects, so this view is built in code and not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
public class PlayerLiveFinishLayout extends ScreenSizeLayout {

    public ImageView imageClose;
    public ImageView miniLayout;
    public TextView textMessage;
    public Group groupFinishLayout;
    public RecyclerView recyclerRecommend;

    public String appId;
    public String section;
    public RecommendListAdapter recommendListAdapter;
    public KlimtProvider klimtProvider;
    /**
     * Stays null until setOnLiveFinishedLayoutListener is called.
     */
    public OnLiveFinishedLayoutListener listener;

    public PlayerLiveFinishLayout(@NonNull Context context,
                                  @NonNull PlayerSettings playerSettings,
                                  @NonNull KlimtProvider klimtProvider,
                                  @NonNull SyriNiaEnums.ScreenMode screenMode,
                                  @NonNull boolean colorDim,
                                  @NonNull String appId,
                                  @NonNull String section) {
        super(context, playerSettings, screenMode, colorDim);
        this.klimtProvider = klimtProvider;
        this.appId = appId;
        this.section = section;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_live_finish, this, true);
        groupFinishLayout = findViewById(R.id.group_finish_layout);
        miniLayout = findViewById(R.id.layout_mini_finish);
        textMessage = findViewById(R.id.text_message);
        recyclerRecommend = findViewById(R.id.recycler_recommend);
        imageClose = findViewById(R.id.image_close);
        // Tapping close with no listener set throws instead of doing nothing.
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    throw new NullPointerException("OnLiveFinishedLayoutListener is must be not null!!");
                }
                listener.onCloseButtonClick();
            }
        });
        if (playerSettings.isHideCloseButton()) {
            imageClose.setVisibility(GONE);
        }

        // As in the completion layout, a card tap sends the legacy log and the named action, then
        // forwards the clip.
        recommendListAdapter = new RecommendListAdapter(new RecommendViewHolder.OnClickRecommendListener() {
            @Override
            public void onClickRecommend(ClipLink clipLink) {
                if (listener == null) {
                    throw new NullPointerException("OnPlayerCompletionLayoutListener is must be not null!!");
                }

                listener.sendLogRegacy(new ServerLog(LogListener.ActionCode.CLICK_RELATED_CLIP));
                listener.sendLoggingAction("click_relate_clip");
                listener.onRecommendClipClick(clipLink);
            }
        });

        int firstPadding = AndroidUtils.getDimenToPixel(getContext(), R.dimen.completion_fullscreen_recommend_pager_padding_left);
        int itemPadding = AndroidUtils.getDimenToPixel(getContext(), R.dimen.completion_recommend_pager_item_padding_right);
        int lastPadding = AndroidUtils.getDimenToPixel(getContext(), R.dimen.completion_recommend_pager_padding_right);
        // The decoration is kept only as a local, so its margins stay fixed at these values in
        // every screen mode.
        MarginItemDecoration marginItemDecoration = new MarginItemDecoration(firstPadding, lastPadding, itemPadding, false);
        recyclerRecommend.addItemDecoration(marginItemDecoration);
        recyclerRecommend.setAdapter(recommendListAdapter);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateRecyclerViewLocation();
    }

    /**
     * Only the full-screen portrait case puts the list below the message. Every other case pins
     * the list to the bottom. The message then sits above the list when the adapter has items (for
     * example, three clips in normal mode), and at the bottom of the view when it has none.
     */
    private void updateRecyclerViewLocation() {
        ConstraintLayout.LayoutParams textMessageLayoutParams = (ConstraintLayout.LayoutParams) textMessage.getLayoutParams();
        ConstraintLayout.LayoutParams restrictImageLayoutParams = (ConstraintLayout.LayoutParams) recyclerRecommend.getLayoutParams();

        if (screenMode.equals(SyriNiaEnums.ScreenMode.FULL) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            textMessageLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            textMessageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            restrictImageLayoutParams.topToBottom = R.id.text_message;
            restrictImageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            if (recommendListAdapter.getItemCount() > 0) {
                textMessageLayoutParams.bottomToTop = R.id.recycler_recommend;
                textMessageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            } else {
                textMessageLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                textMessageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }

            restrictImageLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            restrictImageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        textMessage.setLayoutParams(textMessageLayoutParams);
        recyclerRecommend.setLayoutParams(restrictImageLayoutParams);
    }

    /**
     * Must be called before showFinishedView with a nonzero clip id, because the request reads the
     * auth token from the listener.
     */
    public void setOnLiveFinishedLayoutListener(@NonNull OnLiveFinishedLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void normalize() {
        screenMode = SyriNiaEnums.ScreenMode.NORMAL;
        miniLayout.setVisibility(View.GONE);
        groupFinishLayout.setVisibility(View.VISIBLE);
        // The close button here follows the player setting only, so the isHideClose value passed
        // to showFinishedView does not last across mode changes.
        imageClose.setVisibility((playerSettings.isHideCloseButton()) ? View.GONE : View.VISIBLE);
        updateRecyclerViewLocation();
    }

    @Override
    public void minimalize() {
        // No layout update is done; only the mini image is visible in MINI mode.
        screenMode = SyriNiaEnums.ScreenMode.MINI;
        groupFinishLayout.setVisibility(View.GONE);
        miniLayout.setVisibility(View.VISIBLE);
        imageClose.setVisibility(View.GONE);
    }

    @Override
    public void fullScreen() {
        screenMode = SyriNiaEnums.ScreenMode.FULL;
        miniLayout.setVisibility(View.GONE);
        groupFinishLayout.setVisibility(View.VISIBLE);
        imageClose.setVisibility((playerSettings.isHideCloseButton()) ? View.GONE : View.VISIBLE);
        updateRecyclerViewLocation();
    }

    private void bindRecommendClip(int clipId) {
        // A clip id of 0 skips the request, and the list stays hidden from showFinishedView.
        if (clipId == 0) {
            return;
        }
        klimtProvider.loadRecommendedClipLinks(getContext(), String.valueOf(clipId), appId, section, listener.getAuthToken(), new Action1<RelateClipLinks>() {
            @Override
            public void call(RelateClipLinks relateClipLinks) {
                // An empty result hides the list without replacing the adapter's items, so the
                // adapter can still report items from an earlier call.
                if (!relateClipLinks.getList().isEmpty()) {
                    recyclerRecommend.setVisibility(VISIBLE);
                    recommendListAdapter.setItems(relateClipLinks.getList());
                } else {
                    recyclerRecommend.setVisibility(GONE);
                }
                // Runs after the visibility and items have changed, so placing the message sees
                // the new item count.
                updateRecyclerViewLocation();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 추천클립 호출 실패 시 무시
            }
        });
    }

    /**
     * In MINI mode, minimalize hides the close button whatever isHideClose is. Otherwise
     * isHideClose alone decides whether it shows.
     */
    public void showFinishedView(int clipId, boolean isHideClose) {
        if (screenMode.equals(SyriNiaEnums.ScreenMode.MINI)) {
            minimalize();
        } else {
            imageClose.setVisibility((isHideClose) ? View.GONE : View.VISIBLE);
        }
        // The list stays hidden until a non-empty response arrives, so an earlier stream's clips
        // do not show while the request is in flight.
        recyclerRecommend.setVisibility(View.GONE);
        if (PlayerVersionUtils.hasJellyBean()) {
            bindRecommendClip(clipId);
        }
        // The layout is made visible last, after its controls and list state are set.
        setVisibility(View.VISIBLE);
    }

    /**
     * A smaller version of the completion listener: tapping close, tapping a card, the two logging
     * hooks and the auth token used for recommendation requests.
     */
    public interface OnLiveFinishedLayoutListener {
        String getAuthToken();
        void onCloseButtonClick();
        void onRecommendClipClick(ClipLink clip);
        void sendLogRegacy(ServerLog serverLog);
        void sendLoggingAction(String action);
    }
}
