/*
 * Fills the header row of a home tag tab with a featured live item (thumbnail, title, counts,
 * channel profile), a theme-live grid shown through a nested RecyclerView section, a tag title,
 * and two sort radio buttons. The constructor binds views, selects the saved sort and builds the
 * nested adapter. After that, the bind overloads each refresh one part on their own. The sort
 * choice is stored per tab in SettingPref, and the preference used depends on the presenter's
 * concrete type; a change calls presenter.loadFirst(). Clicks become events posted on the Otto Bus
 * or calls on the presenter, and the click handlers read the item stored by bind(LiveLink).
 */
package com.kakao.playball.ui.home.holder;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.event.HomeThemeLiveEvent;
import com.kakao.playball.event.ItemClickEvent;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.home.ThemeLive;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentPresenter;
import com.kakao.playball.ui.home.game.HomeGameTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.home.HomeTabGridDecoration;
import com.kakao.playball.ui.home.home.favorite.HomeTabThemeSection;
import com.kakao.playball.ui.home.life.HomeLifeTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.total.HomeTotalTabFragmentPresenterImpl;
import com.kakao.playball.ui.home.tv.HomeTvTabFragmentPresenterImpl;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.utils.BottomSheetUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ViewUtils;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class HomeTagLiveHeaderViewHolder extends GenericViewHolder {

    public Context context;
    public Bus bus;
    public ImageLoadingDelegator imageLoadingDelegator;
    public HomeTagTabFragmentPresenter presenter;
    public SettingPref settingPref;
    public String from;
    /**
     * Only ORIENTATION_PORTRAIT is treated specially; any other value gives the wider grid.
     */
    public int screenOrientation;

    @BindView(R.id.layout_header_operation)
    public LinearLayout layoutOperationItem;

    @BindView(R.id.text_title)
    public TextView liveTitleView;

    @BindView(R.id.text_name)
    public TextView textName;

    @BindView(R.id.text_view_playcount)
    public TextView textVideoPlayCount;

    @BindView(R.id.text_like_count)
    public TextView likeCountView;

    @BindView(R.id.text_live_viewer_count)
    public TextView textLiveViewerCount;

    @BindView(R.id.image_thumb)
    public ImageView imageThumb;

    @BindView(R.id.layout_item_view)
    public View layoutItemView;

    @BindView(R.id.image_channel)
    public ImageView imageChannel;

    @BindView(R.id.layout_live_info)
    public ViewGroup viewLiveInfo;

    @BindView(R.id.text_tag_live)
    public TextView textTagLiveTitle;

    @BindView(R.id.layout_header_operation_theme_live)
    public LinearLayout layoutOperationThemeLiveContainer;

    @BindView(R.id.recycler_view_theme_live)
    public RecyclerView themeRecyclerView;

    @BindView(R.id.text_theme_live_title)
    public TextView textThemeLiveTitle;

    @BindView(R.id.text_theme_live_more)
    public TextView textThemeLiveMore;

    @BindView(R.id.layout_header_option)
    public LinearLayout layoutHeaderOption;

    /**
     * The order follows the annotation: index 0 is the concurrent-viewer sort and index 1 the
     * start-time sort. These indexes are the values the sort preferences store.
     */
    @BindViews({R.id.radio_sort_ccu_count, R.id.radio_sort_start_time})
    public List<RadioButton> sortButtons;

    @BindColor(R.color.ktv_c_703FCD)
    public int firstColor;

    @BindColor(R.color.ktv_c_3477CC)
    public int secondColor;

    @BindColor(R.color.ktv_c_1A000000)
    public int borderColor;

    @BindDimen(R.dimen.profile_border_size)
    public int profileBorderSize;

    @BindDimen(R.dimen.dimen_size_20dp)
    public int decoSize;

    /**
     * Two-element list built from the bound colors and shuffled in place on each live bind.
     */
    public List<Integer> defaultColors;
    /**
     * The last LiveLink passed to bind(LiveLink), possibly null. The channel and more-button
     * handlers do nothing while it or its channel is null.
     */
    public LiveLink item;
    public HomeTabThemeSection themeLiveSection;
    public KotlinRecyclerViewAdapter themeLiveAdapter;
    /**
     * Id of the last non-empty ThemeLive bound. It stays null until one is bound and keeps its old
     * value when an empty theme hides the section.
     */
    public Long themeId;

    /**
     * The reporter is not stored. It goes only to the theme section and the header click guard.
     */
    public HomeTagLiveHeaderViewHolder(@NonNull Context context, @NonNull View itemView, @NonNull Bus bus,
                                       @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                       @NonNull HomeTagTabFragmentPresenter presenter,
                                       @NonNull SettingPref settingPref,
                                       @NonNull CrashReporter reporter, @NonNull String from, int screenOrientation) {
        super(itemView);

        this.context = context;
        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        this.settingPref = settingPref;
        this.from = from;
        this.screenOrientation = screenOrientation;

        // This must run before refreshSort and the color list below. Both read fields that the
        // binding fills in, and before this call sortButtons is null and the colors are 0.
        ButterKnife.bind(this, itemView);
        refreshSort();

        // Built after binding so the list holds the resolved color ints rather than zeros.
        defaultColors = Lists.newArrayList(firstColor, secondColor);

        // The section's source label is the caller's from value with a fixed suffix appended.
        themeLiveSection = new HomeTabThemeSection(context, bus, reporter, imageLoadingDelegator, from + "_테마별추천");
        themeLiveAdapter = new KotlinRecyclerViewAdapter(context);
        themeLiveAdapter.addSection(themeLiveSection);

        themeRecyclerView.setHasFixedSize(true);
        themeRecyclerView.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
        themeRecyclerView.setAdapter(themeLiveAdapter);
        themeRecyclerView.addItemDecoration(new HomeTabGridDecoration(decoSize));
        // Nested scrolling is turned off so the inner grid does not take scroll gestures away from
        // the enclosing list.
        ViewCompat.setNestedScrollingEnabled(themeRecyclerView, false);

        // Header taps go through RxUtils.clickFirst with the crash reporter, not through a
        // view-binding click handler.
        RxUtils.clickFirst(layoutItemView, this::onHeaderItemClick, reporter);
    }

    /**
     * Portrait gives 2 columns. Landscape or any other value, e.g. ORIENTATION_UNDEFINED (0),
     * gives 4.
     */
    private int getColumnCount() {
        return (screenOrientation == Configuration.ORIENTATION_PORTRAIT) ? 2 : 4;
    }

    /**
     * The event carries the bound item as it stands, the thumbnail view and the from label.
     */
    private void onHeaderItemClick() {
        ItemClickEvent event = new ItemClickEvent(38, item, imageThumb, from, true);
        bus.post(event);
    }

    /**
     * Checks the button whose index is saved for this presenter's tab type. Presenters of any
     * other type leave the buttons unchanged. A saved value outside 0..1 makes sortButtons.get
     * throw IndexOutOfBoundsException.
     */
    private void refreshSort() {
        if (presenter instanceof HomeTotalTabFragmentPresenterImpl) {
            sortButtons.get(settingPref.homeLiveSort().get()).setChecked(true);
        } else if (presenter instanceof HomeTvTabFragmentPresenterImpl) {
            sortButtons.get(settingPref.homeTVSort().get()).setChecked(true);
        } else if (presenter instanceof HomeGameTabFragmentPresenterImpl) {
            sortButtons.get(settingPref.homeGameTagSort().get()).setChecked(true);
        } else if (presenter instanceof HomeLifeTabFragmentPresenterImpl) {
            sortButtons.get(settingPref.homeEnterLifeTabSort().get()).setChecked(true);
        }
    }

    /**
     * Expects a String or null; any other type throws ClassCastException at the cast, and null
     * shows an empty title. The sort is re-read on every bind, so the checked button matches the
     * stored preference each time the row is shown.
     */
    @Override
    public void bind(Object object) {
        Optional<String> optionalObj = Optional.fromNullable((String) object);
        textTagLiveTitle.setText(optionalObj.or(""));

        refreshSort();
    }

    /**
     * A new layout manager replaces the old one, so the grid lays out again with 2 or 4 columns
     * for the new orientation.
     */
    public void changeOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        themeRecyclerView.setLayoutManager(new GridLayoutManager(context, getColumnCount()));
    }

    @OnClick(R.id.image_channel)
    public void onChannelImageClick() {
        if (item != null) {
            if (item.getChannel() != null) {
                // The screen name comes from the presenter, not from the from field.
                bus.post(new GoChannelHomeEvent(50, item.getChannel().getId(), item.getChannel().getName(), presenter.getScreenName()));
            }
        }
    }

    /**
     * The presenter loads the channel. On success a bottom sheet for that channel is shown, and a
     * failure is only logged through Timber.
     */
    @OnClick(R.id.image_list_more)
    public void onMoreButtonClicked() {
        if (item != null) {
            if (item.getChannel() != null) {
                presenter.loadChannelFromVideoItemMoreClick(item.getChannel(), (Consumer<Channel>) (channel) -> {
                    BottomSheetUtils.showVideoItemMoreButtonClickBottomSheet(context, bus, channel, true, presenter);
                }, (Consumer<Throwable>) Timber::e);
            }
        }
    }

    /**
     * Saves the tapped button's index into this tab's sort preference and reloads only when it
     * differs from the stored value, so tapping the current sort again does nothing. Example: on
     * the total tab with homeLiveSort at 0, tapping the start-time button gives select 1, which is
     * stored before loadFirst() runs.
     */
    @OnClick({R.id.radio_sort_ccu_count, R.id.radio_sort_start_time})
    public void onRadioButtonClicked(RadioButton button) {
        int select = sortButtons.indexOf(button);
        if (presenter instanceof HomeTotalTabFragmentPresenterImpl) {
            if (select != settingPref.homeLiveSort().get()) {
                settingPref.homeLiveSort().put(select);
                presenter.loadFirst();
            }
        } else if (presenter instanceof HomeTvTabFragmentPresenterImpl) {
            if (select != settingPref.homeTVSort().get()) {
                settingPref.homeTVSort().put(select);
                presenter.loadFirst();
            }
        } else if (presenter instanceof HomeGameTabFragmentPresenterImpl) {
            if (select != settingPref.homeGameTagSort().get()) {
                settingPref.homeGameTagSort().put(select);
                presenter.loadFirst();
            }
        } else if (presenter instanceof HomeLifeTabFragmentPresenterImpl) {
            if (select != settingPref.homeEnterLifeTabSort().get()) {
                settingPref.homeEnterLifeTabSort().put(select);
                presenter.loadFirst();
            }
        }
    }

    @OnClick(R.id.text_theme_live_more)
    public void onThemeLiveMoreButtonClicked() {
        // Sends the id from the last non-empty theme bind and the title currently shown. themeId
        // is null if no theme has been bound yet.
        bus.post(new HomeThemeLiveEvent(54, "home", themeId, textThemeLiveTitle.getText().toString()));
    }

    /**
     * Sets the tag title through bind(Object), which also re-syncs the sort buttons, then shows or
     * collapses the sort option row.
     */
    public void bind(String text, boolean showFilter) {
        this.bind(text);
        this.layoutHeaderOption.setVisibility(showFilter ? View.VISIBLE : View.GONE);
    }

    /**
     * A null theme or an empty list hides the container and clears the nested section, so items
     * from an earlier bind do not stay in the adapter.
     */
    public void bind(@Nullable ThemeLive themeLive) {

        if (themeLive == null || themeLive.getList().isEmpty()) {
            this.layoutOperationThemeLiveContainer.setVisibility(View.GONE);
            this.themeLiveSection.removeAll();
            this.themeLiveAdapter.notifyDataSetChanged();
            return;
        }
        this.layoutOperationThemeLiveContainer.setVisibility(View.VISIBLE);

        Optional<String> title = Optional.fromNullable(themeLive.getTitle());
        this.textThemeLiveTitle.setText(title.or(""));
        // The id is kept for the more-link click, which reads it later.
        this.themeId = themeLive.getId();
        // The more link appears only when the theme reports more items.
        if (themeLive.getHasMore())
            this.textThemeLiveMore.setVisibility(View.VISIBLE);
        else
            this.textThemeLiveMore.setVisibility(View.GONE);
        this.themeLiveSection.setItems(themeLive.getList());
        this.themeLiveAdapter.notifyDataSetChanged();
    }

    /**
     * Null hides the operation block and returns early. The item field is set first, so the click
     * handlers see the null as well.
     */
    public void bind(@Nullable LiveLink item) {
        this.item = item;
        if (item == null) {
            layoutOperationItem.setVisibility(View.GONE);
            return;
        } else {
            layoutOperationItem.setVisibility(View.VISIBLE);
        }

        String liveTitle = item.getDisplayTitle();
        // Fallback values used when Live or its fields are null. The counts also feed the content
        // description below.
        Long likeCount = 0L, playCount = 0L;
        String ccuCount = "";

        Live live = item.getLive();
        // Text, counts and thumbnail change only when a Live is present. Without one, these views
        // keep whatever an earlier bind set.
        if (live != null) {
            Optional<Long> optional = Optional.fromNullable(live.getLikeCount());
            likeCount = optional.or(0L);

            Optional<Long> playCountOptional = Optional.fromNullable(live.getPlayCount());
            playCount = playCountOptional.or(0L);

            Optional<String> ccuCountOptional = Optional.fromNullable(live.getCcuCount());
            ccuCount = ccuCountOptional.or("");

            likeCountView.setText(FormatUtils.parse(likeCount));
            liveTitleView.setText(liveTitle);
            textVideoPlayCount.setText(FormatUtils.parse(playCount));
            // The viewer count is passed as the raw string. An empty string is what a missing
            // count becomes.
            ViewUtils.showCcuCountNumericFormatOrBasic(textLiveViewerCount, ccuCount);
            // Seeded from the current time, so the two colors may swap order on each bind.
            Collections.shuffle(defaultColors, new Random(System.currentTimeMillis()));

            Optional<String> option = Optional.fromNullable(live.getThumbnailUri());
            String thumbImageUrl = option.or("");

            // An empty or missing URL shows the error thumbnail directly and starts no Glide load.
            if (!StringUtils.isEmpty(thumbImageUrl)) {
                ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingSet();
                // The request is tied to itemView. The loading drawable shows while it is pending
                // and the error thumbnail shows on failure.
                GlideApp.with(itemView)
                        .load(thumbImageUrl)
                        .dontAnimate()
                        .placeholder(imageLoadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorThumb())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageThumb);
            } else {
                imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
            }
        }

        // This block runs whether or not a Live was present. With no channel, the name, profile
        // image and content description keep their previous values.
        Channel channel = item.getChannel();
        if (channel != null) {
            User user = channel.getUser();
            // Clears any level icon left from an earlier bind before a new one may be drawn,
            // because the holder is reused.
            textName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textName.setCompoundDrawablePadding(0);
            if (user != null) {
                LevelUtils.drawableTextViewIconLevel(textName, user.getPdLevelForView(), R.dimen.home_item_level_padding);
            }

            Optional<String> pdNameOptional = Optional.fromNullable(channel.getName());
            String pdName = pdNameOptional.or("");
            textName.setText(pdName);

            // Without skin data, or with an empty profile URL, the error profile drawable is shown
            // instead of loading an image.
            if (channel.getChannelSkinData() != null) {
                Optional<String> option = Optional.fromNullable(channel.getChannelSkinData().getProfileImageUrl());
                String profileImageUrl = option.or("");

                if (StringUtils.isEmpty(profileImageUrl)) {
                    imageChannel.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
                } else {
                    ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();
                    // The profile image is cropped to a circle with the bound border color and
                    // size.
                    GlideApp.with(itemView)
                            .load(profileImageUrl)
                            .dontAnimate()
                            .placeholder(imageLoadingSet.getLoadingDrawable())
                            .error(imageLoadingDelegator.getImageErrorProfile())
                            .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                            .into(imageChannel);
                }
            } else {
                imageChannel.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
            }

            // 썸네일 영역 컨텐츠 설명
            layoutItemView.setContentDescription(Phrase.from(context, R.string.view_search_live_info_desc)
                    .put("program_name", liveTitleView.getText())
                    .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : StringUtils.EMPTY)
                    .put("pd_name", textName.getText())
                    .put("ccu_count", ccuCount)
                    .put("like_count", likeCount.toString())
                    .format().toString()
            );
        }
    }
}
