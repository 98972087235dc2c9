/*
 * Shows the screen that appears when a clip finishes playing: replay, share, close and
 * channel-home controls, plus a horizontal list of related clips. showCompletionView sets the
 * close button and channel thumbnail, then asks KlimtProvider for related clips; the success
 * callback fills the adapter and calls updateRecyclerViewLocation. That method rewrites the
 * ConstraintLayout params of the replay block, the list and the channel button, based on screen
 * mode, orientation and whether the adapter has items. normalize, minimalize and fullScreen come
 * from ScreenSizeLayout; they switch visibility and lay the views out again. Views, adapter and
 * decoration are created in init, so the other methods rely on it having run, and every tap goes
 * to the OnPlayerCompletionLayoutListener.
 */
package com.kakao.tv.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.tv.player.R;
import com.kakao.tv.player.access.provider.KlimtProvider;
import com.kakao.tv.player.access.provider.LoggingProvider;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.layout.SyriNiaImageView;
import com.kakao.tv.player.layout.MarginItemDecoration;
import com.kakao.tv.player.layout.RecommendListAdapter;
import com.kakao.tv.player.layout.RecommendViewHolder;
import com.kakao.tv.player.listener.LogListener;
import com.kakao.tv.player.model.ServerLog;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.model.relate.RelateClipLinks;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.utils.ChannelImageUtils;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

/**
 * The lint suppression is needed because the only constructor takes player objects rather than the
 * standard (Context, AttributeSet) pair, so this view is built in code and not from XML.
 */
@SuppressLint("ViewConstructor")
public class PlayerCompletionLayout extends ScreenSizeLayout implements View.OnClickListener {

    /**
     * Holds the normal and full-screen controls as one unit, so minimalize can hide them in a
     * single call.
     */
    public Group groupCompletion;
    public RecyclerView recyclerRecommend;
    public LinearLayout layoutReplayChannel;
    public SyriNiaImageView channelImageView;
    public LinearLayout layoutChannelHome;
    public ImageView imageClose;
    /**
     * Visible only in MINI mode, where it is the sole replay control.
     */
    public ImageView imageMiniReplay;

    /**
     * Its first and last margins are set again on every updateRecyclerViewLocation call, so the
     * values given in init only last until the first layout update.
     */
    public MarginItemDecoration marginItemDecoration;
    public RecommendListAdapter recommendListAdapter;
    public OnPlayerCompletionLayoutListener listener;
    public String appId;
    public String section;
    /**
     * Written by setCompletionMode, which showCompletionView calls.
     */
    public SyriNiaEnums.CompletionMode completionMode;
    public KlimtProvider klimtProvider;
    public LoggingProvider loggingProvider;
    /**
     * Despite the name, this is the scroll distance over which the replay block fades out, set at
     * the end of init.
     */
    public int screenWidth;
    /**
     * Set by showCompletionView; normalize and fullScreen read it so that a hidden close button
     * stays hidden across screen-mode changes.
     */
    public boolean isHideClose = false;

    public PlayerCompletionLayout(@NonNull Context context,
                                  @NonNull PlayerSettings playerSettings,
                                  @NonNull KlimtProvider klimtProvider,
                                  @NonNull LoggingProvider loggingProvider,
                                  @NonNull SyriNiaEnums.ScreenMode screenMode,
                                  @NonNull boolean colorDim,
                                  @NonNull String appId,
                                  @NonNull String section,
                                  @NonNull OnPlayerCompletionLayoutListener listener) {
        super(context, playerSettings, screenMode, colorDim);

        this.klimtProvider = klimtProvider;
        this.loggingProvider = loggingProvider;
        this.appId = appId;
        this.section = section;
        this.listener = listener;
    }

    @Override
    public void init() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_completion, this, true);

        groupCompletion = findViewById(R.id.group_completion);
        recyclerRecommend = findViewById(R.id.recycler_recommend);
        layoutReplayChannel = findViewById(R.id.layout_replay_channel);
        channelImageView = findViewById(R.id.image_profile_thumb);
        layoutChannelHome = findViewById(R.id.layout_channel);
        // Each control registered here uses this class as its listener, and onClick tells them
        // apart by view id.
        layoutChannelHome.setOnClickListener(this);

        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);

        // Gives only the starting state; showCompletionView works out the close button's
        // visibility again when it runs.
        if (playerSettings.isHideCloseButton()) {
            imageClose.setVisibility(GONE);
        }

        imageMiniReplay = findViewById(R.id.btn_mini_replay);
        imageMiniReplay.setOnClickListener(this);

        findViewById(R.id.text_replay).setOnClickListener(this);
        findViewById(R.id.image_share).setOnClickListener(this);
        // Making the layout itself clickable stops taps on empty areas from passing through to the
        // views beneath it.
        setOnClickListener(this);

        int firstPadding = AndroidUtils.getDimenToPixel(getContext(), R.dimen.completion_fullscreen_recommend_pager_padding_left);
        int itemPadding = AndroidUtils.getDimenToPixel(getContext(), R.dimen.completion_recommend_pager_item_padding_right);
        int lastPadding = AndroidUtils.getDimenToPixel(getContext(), R.dimen.completion_recommend_pager_padding_right);
        // The first and last margins set here get replaced in updateRecyclerViewLocation; only the
        // gap between items stays fixed.
        marginItemDecoration = new MarginItemDecoration(firstPadding, lastPadding, itemPadding, false);
        // A tap on a recommended card sends the legacy log and the named action before it hands
        // the clip to the listener.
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
        recyclerRecommend.setAdapter(recommendListAdapter);
        recyclerRecommend.addItemDecoration(marginItemDecoration);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The horizontal scroll offset divided by the fade distance gives the fade
                // progress, capped at 1. With screenWidth 62 and an offset of 31, sum is 0.5 and
                // alpha is 0.5 in normal mode. An offset of 124 gives sum 2, which is capped to 1,
                // so alpha is 0. In full screen, alpha is always 1.
                float sum = (float) recyclerView.computeHorizontalScrollOffset() / screenWidth;
                float alpha = (sum > 1.0f ? 1.0f : sum);
                alpha = (isFullScreen() ? 1.0f : (1.0f - alpha));

                layoutReplayChannel.setAlpha(alpha);

                // Whichever view is brought to the front draws on top and receives touches. The
                // replay block keeps that place until alpha drops below 0.7 (an offset of about 19
                // with screenWidth 62); after that the list covers it.
                if(alpha >= 0.7){
                    layoutReplayChannel.bringToFront();
                }else {
                    recyclerRecommend.bringToFront();
                }
            }
        });

        // The screen width is divided by 10 in integers before the padding is added. For example,
        // a padding of 32 and a width of 1080 give 32 + 108 = 140, and halving gives screenWidth
        // 70.
        int itemPaddingWidth = (int) (getResources().getDimensionPixelSize(R.dimen.completion_recommend_pager_padding_left)
                + AndroidUtils.getScreenWidth(getContext()) / 10);
        screenWidth = (int) (itemPaddingWidth * 0.5);
    }

    /**
     * In full screen, rotation switches between the landscape and portrait arrangements, so the
     * constraints must be rebuilt here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateRecyclerViewLocation();
    }

    /**
     * 채널 홈, 채널 썸네일등의 컨트롤 가능 유무 판단
     *
     * @param mode Completion 모드
     */
    public void setCompletionMode(SyriNiaEnums.CompletionMode mode) {
        completionMode = mode;
    }

    /**
     * Picks one of three arrangements. In normal mode with clips, the list spans the view's height
     * at normal item height, and the replay block sits at the bottom left. In landscape otherwise,
     * the replay block is stacked above the list, which is pinned to the bottom. In portrait
     * otherwise, the list hangs below the replay block. The params objects are edited in place and
     * then set back.
     */
    private void updateRecyclerViewLocation() {
        ConstraintLayout.LayoutParams layoutReplayChannelLayoutParams = (ConstraintLayout.LayoutParams) layoutReplayChannel.getLayoutParams();
        ConstraintLayout.LayoutParams recyclerRecommandLayoutParams = (ConstraintLayout.LayoutParams) recyclerRecommend.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutCompletionLayoutParams = (ViewGroup.MarginLayoutParams) layoutChannelHome.getLayoutParams();

        // An empty adapter chooses the else branch even in normal mode, so the layout before any
        // clips load is the full-screen arrangement.
        if (!isFullScreen() && recommendListAdapter.getItemCount() != 0) { // 전체화면이 아니고 추천클립이 있을 때
            layoutReplayChannelLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutReplayChannelLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutReplayChannelLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            recyclerRecommandLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            recyclerRecommandLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            recyclerRecommandLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            recyclerRecommandLayoutParams.bottomMargin = 0;
            recyclerRecommandLayoutParams.topMargin = 0;
            recyclerRecommandLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen.completion_recommend_item_height_normal);
            layoutCompletionLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.completion_vod_replay_margin_normal);

            // FirstMargin 채널 홈 텍스트 길이 측정
            layoutReplayChannel.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED));
            // Measuring with UNSPECIFIED gives the replay block's natural width whatever its
            // current bounds. Using that width as the first item margin puts the first card just
            // to the right of the block, and cards scroll over it as it fades.
            marginItemDecoration.setFirstMargin(layoutReplayChannel.getMeasuredWidth());

            // LastMargin 을 padding 으로 줌
            marginItemDecoration.setLastMargin(getResources().getDimensionPixelSize(R.dimen.completion_recommend_pager_padding_top));
        } else { // 전체화면이거나 추천클립이 없을 때
            // This split only applies in full screen or when there are no clips; the orientation
            // comes from current resources, not from the screen mode.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutReplayChannelLayoutParams.bottomToTop = R.id.recycler_recommend;
                layoutReplayChannelLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutReplayChannelLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                recyclerRecommandLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                recyclerRecommandLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                recyclerRecommandLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                recyclerRecommandLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.completion_recycler_view_bottom_margin);
                recyclerRecommandLayoutParams.topMargin = 0;
            } else {
                layoutReplayChannelLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                layoutReplayChannelLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutReplayChannelLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                recyclerRecommandLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                recyclerRecommandLayoutParams.topToBottom = R.id.layout_replay_channel;
                recyclerRecommandLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                recyclerRecommandLayoutParams.bottomMargin = 0;
                recyclerRecommandLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.completion_recycler_view_top_margin);
            }
            layoutCompletionLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.completion_vod_replay_margin_full);
            recyclerRecommandLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen.completion_recommend_item_height_full);
            marginItemDecoration.setFirstMargin(getResources().getDimensionPixelSize(R.dimen.completion_fullscreen_recommend_pager_padding_left));
            marginItemDecoration.setLastMargin(getResources().getDimensionPixelSize(R.dimen.completion_fullscreen_recommend_pager_padding_left));
        }

        // Setting the edited params back is what requests a new layout; editing the fields alone
        // would not move the views.
        layoutReplayChannel.setLayoutParams(layoutReplayChannelLayoutParams);
        recyclerRecommend.setLayoutParams(recyclerRecommandLayoutParams);
        layoutChannelHome.setLayoutParams(layoutCompletionLayoutParams);

        // Rebinding every item makes the decoration apply the new first and last margins to cards
        // already on screen.
        recommendListAdapter.notifyDataSetChanged();
    }

    @Override
    public void normalize() {
        // screenMode must be set before updateRecyclerViewLocation, because isFullScreen reads it.
        screenMode = SyriNiaEnums.ScreenMode.NORMAL;
        imageMiniReplay.setVisibility(View.GONE);
        groupCompletion.setVisibility(View.VISIBLE);
        imageClose.setVisibility((isHideClose) ? View.GONE : View.VISIBLE);
        updateRecyclerViewLocation();
    }

    @Override
    public void minimalize() {
        // The layout is not updated here; in MINI mode only the mini replay button remains
        // visible.
        screenMode = SyriNiaEnums.ScreenMode.MINI;
        groupCompletion.setVisibility(View.GONE);
        imageClose.setVisibility(View.GONE);
        imageMiniReplay.setVisibility(View.VISIBLE);
    }

    @Override
    public void fullScreen() {
        screenMode = SyriNiaEnums.ScreenMode.FULL;
        imageMiniReplay.setVisibility(View.GONE);
        groupCompletion.setVisibility(View.VISIBLE);
        // As in normalize, the close button follows isHideClose.
        imageClose.setVisibility((isHideClose) ? View.GONE : View.VISIBLE);
        updateRecyclerViewLocation();
    }

    /**
     * 전체화면 상태 여부 감지
     *
     * @return 전체화면 시 true / 그 외 false
     */
    private boolean isFullScreen() {
        // screenMode must be non-null, because equals is called on it.
        return screenMode.equals(SyriNiaEnums.ScreenMode.FULL);
    }

    /**
     * Completion 화면 노출 후 추천 클립 호출
     *
     * @param completionMode      Completion 모드
     * @param nextClipLink        채널 정보와 추천 클립 호출에 쓰이는 클립
     * @param isRequestPermission true 시 닫기 버튼 숨김
     */
    public void showCompletionView(@NonNull SyriNiaEnums.CompletionMode completionMode, @NonNull ClipLink nextClipLink, boolean isRequestPermission) {
        // For example, with isRequestPermission false and the setting off, isHideClose is false,
        // and the close button shows unless the mode is MINI.
        isHideClose = isRequestPermission || playerSettings.isHideCloseButton();

        setCompletionMode(completionMode);
        // MINI mode hides the close button whatever isHideClose is, matching minimalize.
        imageClose.setVisibility(isHideClose || screenMode == SyriNiaEnums.ScreenMode.MINI ? View.GONE : View.VISIBLE);

        if (completionMode.equals(SyriNiaEnums.CompletionMode.NORMAL)) {
            layoutChannelHome.setVisibility(View.VISIBLE);
            // If the clip has no channel, the thumbnail is left as it was. If there is a channel
            // but no profile URL, only the default image is set.
            if (nextClipLink.getChannel() != null) {
                channelImageView.setImageTransMode(1);
                channelImageView.setDefaultImage(ChannelImageUtils.getDefaultChannelImage());
                // The default image is used both as the placeholder and as the failure image, so a
                // missing or failed load shows the same default channel picture.
                channelImageView.setFailedImageResource(ChannelImageUtils.getDefaultChannelImage());

                if (nextClipLink.getChannel().getChannelSkinData() != null && nextClipLink.getChannel().getChannelSkinData().getProfileImageUrl() != null) {
                    channelImageView.load(nextClipLink.getChannel().getChannelSkinData().getProfileImageUrl());
                }
            }
        } else {
            // Any mode other than NORMAL hides channel home. A later call in NORMAL mode makes it
            // visible again.
            layoutChannelHome.setVisibility(View.GONE);
        }

        // In CLEAR mode, or when PlayerVersionUtils.hasJellyBean() is false, no request is made,
        // and the adapter keeps the items from any earlier call.
        if (!completionMode.equals(SyriNiaEnums.CompletionMode.CLEAR) && PlayerVersionUtils.hasJellyBean()) { // CLEAR 모드가 아니면 추천클립을 보여준다, sdk 버전 체크
            bindRecommendClip(nextClipLink.getId()); // 추천 클립 데이터 출력
        }
    }

    /**
     * isHideClose is not changed here, so a later normalize or fullScreen can show the button
     * again.
     */
    public void hideCloseButton() {
        imageClose.setVisibility(View.GONE);
    }

    /**
     * 추천 클립 데이터 출력
     *
     * @param clipId 추천 클립 리스트 호출을 위한 대표 클립 Id
     */
    private void bindRecommendClip(int clipId) {
        // Unlike the click paths, this uses listener without a null check. The result arrives
        // through the callback, and updateRecyclerViewLocation runs even for an empty list. An
        // empty result also replaces the adapter's items, so clips from an earlier call are cleared.
        klimtProvider.loadRelatedClipLinks(getContext(), String.valueOf(clipId), appId, section, listener.getAuthToken(), new Action1<RelateClipLinks>() {
            @Override
            public void call(RelateClipLinks data) {
                // The items must be set before the layout update, because
                // updateRecyclerViewLocation branches on the adapter's item count.
                recommendListAdapter.setItems(data.getList());
                updateRecyclerViewLocation(); // 추천 클립 데이터 업데이트 후 체크
            }
        }, new Action1<Throwable>() {
            // When the request fails, the current items and layout stay as they are.
            @Override
            public void call(Throwable throwable) {
                // 추천클립 호출 실패 시 무시
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // This check runs before the id dispatch, so any tap routed here throws when no listener
        // is present, including a tap on the layout itself.
        if (listener == null) {
            throw new NullPointerException("OnPlayerCompletionLayoutListener is must be not null!!");
        }

        // Both replay controls share one path: the listener is notified first, then the two log
        // calls are made.
        if (id == R.id.text_replay || id == R.id.btn_mini_replay) {
            listener.onReplayButtonClick();
            listener.sendLogRegacy(new ServerLog(LogListener.ActionCode.CLICK_REPLAY));
            listener.sendLoggingAction("click_replay");
        } else if (id == R.id.image_close) {
            listener.onCloseButtonClick();
        } else if (id == R.id.image_share) {
            listener.onShareButtonClick();
        } else if (id == R.id.layout_channel) {
            listener.onChannelLinkClick();
        }
    }

    /**
     * getAuthToken is read every time related clips are requested, so it can return a fresh token
     * each time.
     */
    public interface OnPlayerCompletionLayoutListener {
        /**
         * Get Auth Token
         */
        String getAuthToken();

        /**
         * Clip 재생 완료 시, 재생 클립의 다시보기 버튼을 눌렀을 때 발생하는 이벤트.
         */
        void onReplayButtonClick();

        /**
         * Clip 재생 완료 시, 공유하기 버튼을 눌렀을 때 발생하는 이벤트.
         */
        void onShareButtonClick();

        /**
         * Clip 재생 완료 시, 채널 이동 버튼을 눌렀을 때 발생하는 이벤트.
         */
        void onChannelLinkClick();

        /**
         * 추천클립을 눌렀을 때 발생하는 이벤트
         */
        void onRecommendClipClick(ClipLink clip);

        /**
         * 닫기 버튼을 눌렀을 때 발생하는 이벤트
         */
        void onCloseButtonClick();

        /**
         * Receives a ServerLog built from a LogListener.ActionCode, such as CLICK_REPLAY or
         * CLICK_RELATED_CLIP.
         */
        void sendLogRegacy(ServerLog serverLog);

        /**
         * Receives a plain action name; this layout sends "click_replay" and "click_relate_clip".
         */
        void sendLoggingAction(String action);
    }
}
