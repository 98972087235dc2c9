package com.kakao.playball.ui.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kakao.playball.domain.model.chat.reward.ItemData;
import com.kakao.playball.domain.model.chat.reward.RewardChatData;

import java.util.ArrayList;
import java.util.List;

import app.ads.LoadingHolders;
import app.ticker.Ticker;
import app.ticker.TickerRemoveListener;
import app.util.PlayBallUtils;

/**
 * The reward images of one ticker row: one image per reward, the last maxCount rewards, each newer
 * one a step further right over the one before. A reward that leaves the ticker fades out and is
 * taken out afterwards (TickerRemoveListener), and the rest close up (updateImages).
 */
public class TickerImageView extends FrameLayout {
    private static final int MAX_COUNT = 5;

    /** The images in the row, oldest first; a fading image stays here until it is removed. */
    public final List<ImageView> imageViews = new ArrayList<>();
    public LoadingHolders imageLoadingDelegator;
    private final int size;

    public TickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = Math.round(24 * getResources().getDisplayMetrics().density);
    }

    public void setImageLoadingDelegator(LoadingHolders imageLoadingDelegator) {
        this.imageLoadingDelegator = imageLoadingDelegator;
    }

    public int getMaxCount() {
        return MAX_COUNT;
    }

    /** Shows the last maxCount rewards of the ticker: new ones are added, those gone fade out. */
    public void setTicker(Ticker ticker) {
        List<Ticker.Item> rewards = ticker.rewards.subList(Math.max(0, ticker.rewards.size() - MAX_COUNT), ticker.rewards.size());
        List<Ticker.Item> shown = new ArrayList<>();
        for (ImageView view : imageViews) {
            Object item = view.getTag();
            if (item == null) {
                continue;
            }
            if (rewards.contains(item)) {
                shown.add((Ticker.Item) item);
            } else {
                // leaving: no longer counted, removed at the end of its fade
                view.setTag(null);
                view.animate().alpha(0f).setDuration(250L).setListener(new TickerRemoveListener(this, view)).start();
            }
        }
        for (Ticker.Item item : rewards) {
            if (!shown.contains(item)) {
                ImageView view = new ImageView(getContext());
                view.setTag(item);
                addView(view, new LayoutParams(size, size));
                imageViews.add(view);
                load(view, item);
            }
        }
        updateImages();
    }

    /** Lays the images out left to right, half an image apart, the newest on top. */
    public void updateImages() {
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setTranslationX(i * size / 2f);
            imageViews.get(i).bringToFront();
        }
    }

    private void load(ImageView view, Ticker.Item item) {
        RewardChatData chatData = item.rewardData.getChatData();
        ItemData itemData = chatData == null ? null : chatData.getItemData();
        String url = itemData == null ? null : itemData.getImageUrl();
        if (imageLoadingDelegator != null) {
            view.setImageDrawable(imageLoadingDelegator.nextProfileHolder().drawable);
        }
        if (url != null && !url.isEmpty()) {
            PlayBallUtils.getViewImageManager(view).load(url).into(view);
        }
    }
}
