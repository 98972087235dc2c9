/*
 * Shows one recommended live item: its title, its thumbnail, and the channel owner's name with a
 * level icon. A tap posts an ItemClickEvent carrying the bound LiveLink and the thumbnail view.
 * The constructor inflates and binds the views and registers the click, and bind then fills the
 * views from a LiveLink. A click before bind posts a null link.
 */
package com.kakao.playball.ui.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.ItemClickEvent;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("ViewConstructor")
public class HomeTabThemeView extends FrameLayout {

    private static final String TAB_HOME_HOT_CONTENTS = "\ud648_\ucd94\ucc9cLIVE";

    @BindView(R.id.image_hot_thumb) ImageView imageView;
    @BindView(R.id.text_hot_title) TextView textView;
    @BindView(R.id.image_staff_pick_icon) ImageView imageStaffPick;
    @BindView(R.id.text_pd_info) TextView textPdInfo;

    /**
     * Filled by ContextCompat.getColor during ButterKnife.bind, so both are set by the time the
     * constructor builds defaultColors after that call.
     */
    @BindColor(R.color.ktv_c_703FCD) int firstColor;
    @BindColor(R.color.ktv_c_3477CC) int secondColor;

    private LiveLink liveLink;
    private Bus bus;
    private ImageLoadingDelegator imageLoadingDelegator;
    private List<Integer> defaultColors;

    public HomeTabThemeView(@NonNull Context context,
                            @NonNull Bus bus,
                            @NonNull ImageLoadingDelegator imageLoadingDelegator,
                            @NonNull CrashReporter reporter) {
        super(context);

        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;

        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_live_item_hot, this, true);
        ButterKnife.bind(this, view);

        // Clicks go through RxUtils.clickFirst with the crash reporter rather than a ButterKnife
        // click binding, so the binding class registers no listener.
        RxUtils.clickFirst(view, this::onItemClicked, reporter);

        // Must come after ButterKnife.bind; before that call both color fields are still zero.
        defaultColors = Lists.newArrayList(firstColor, secondColor);
    }

    private void onItemClicked() {
        // Reads liveLink at click time, so the event carries whatever bind stored last.
        bus.post(new ItemClickEvent(38, liveLink, imageView, TAB_HOME_HOT_CONTENTS, true));
    }

    public void bind(@NonNull LiveLink liveLink) {
        this.liveLink = liveLink;

        textView.setText(liveLink.getDisplayTitle());

        Live live = liveLink.getLive();

        // Without a Live object the thumbnail is not touched at all.
        if (live != null) {

            Collections.shuffle(defaultColors, new Random(System.currentTimeMillis()));

            String imageUrl = Optional.fromNullable(live.getThumbnailUri()).or("");
            if (!StringUtils.isEmpty(imageUrl)) {
                ImageLoadingDelegator.ImageLoadingSet loadingSet = imageLoadingDelegator.getImageLoadingSet();
                GlideApp.with(this)
                        .load(imageUrl)
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(loadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorThumb())
                        .fitCenter()
                        .into(imageView);
            } else {
                // An empty or missing thumbnail URL shows the error image directly instead of
                // starting a load.
                imageView.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
            }
        }

        Channel channel = liveLink.getChannel();
        if (channel != null) {
            User user = channel.getUser();
            if (user != null) {
                LevelUtils.drawableTextViewIconLevel(textPdInfo, user.getPdLevelForView(), R.dimen.home_item_level_padding);
                // A null channel name shows as empty text while the level icon is still drawn.
                String pdName = Optional.fromNullable(channel.getName()).or("");
                textPdInfo.setText(pdName);
            } else {
                // Hidden when the channel or its user is missing; the branch with a user sets the
                // text and icon but does not change visibility.
                textPdInfo.setVisibility(View.GONE);
            }
        } else {
            textPdInfo.setVisibility(View.GONE);
        }
    }

}
