/*
 * Custom view that shows a content rating: an age icon, grading-company and serial-number text,
 * and a row of category icons. Two LiveData sources drive it. setCommonViewModel follows the
 * screen mode, and setVideoRatingViewModel follows the Rating; each stores into screenMode or
 * ratingValues and then calls refreshLayout. refreshLayout re-reads every size, margin and padding
 * for the current screenMode from dimension resources and rebuilds the icon row from ratingValues,
 * so it reflects whatever those two fields hold when it runs. Both observers are tied to
 * getLifecycleOwner from the base class.
 */
package app.rating.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.rating.Rating;

import app.player.ui.BaseLifecycleView;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.viewmodel.RatingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * 영상의 분류정보
 */
public final class RatingView extends BaseLifecycleView {

    /**
     * Lazily created map from view id to the view found for it; it is raw-typed and filled only by
     * findCachedViewById.
     */
    public HashMap viewCache;
    public final LinearLayoutCompat containerRating;
    public final AppCompatImageView imageAgeRating;
    public final TextView textGradeCompany;
    public final TextView textGradeSerialNumber;

    /**
     * Category strings from the latest Rating. The same list object is reused and refilled, and
     * refreshLayout turns each entry into one icon.
     */
    public ArrayList<String> ratingValues;
    /**
     * Selects which dimension resources the size getters read; it starts at NORMAL and, within
     * this class, is changed only by the screen-mode observer.
     */
    public SyriNiaEnums.ScreenMode screenMode;

    public RatingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.ktv_player_video_rating_layout, this, true);

        // The four child views are looked up once and held in final fields; an id missing from the
        // layout would leave its field null.
        containerRating = (LinearLayoutCompat) findCachedViewById(R.id.container_rating);
        imageAgeRating = (AppCompatImageView) findCachedViewById(R.id.image_age_rating);
        textGradeCompany = (TextView) findCachedViewById(R.id.text_grade_company);
        textGradeSerialNumber = (TextView) findCachedViewById(R.id.text_grade_serial_number);
        ratingValues = new ArrayList<>();
        screenMode = SyriNiaEnums.ScreenMode.NORMAL;
    }

    /**
     * id로 뷰를 찾고 찾은 결과를 캐시함
     */
    public View findCachedViewById(final int resId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null, from an id not found earlier, reads the same as no entry, so the lookup
        // is repeated on the next call.
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    /**
     * view를 다시 그림.
     */
    public final void refreshLayout() {
        // Dimensions come from getDimensionPixelSize and are already in pixels, so the size is
        // applied as COMPLEX_UNIT_PX to avoid scaling it a second time.
        this.textGradeCompany.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        final TextView textGradeCompany = this.textGradeCompany;
        final TextView textGradeCompany2 = this.textGradeCompany;

        final ViewGroup.LayoutParams companyLayoutParams = textGradeCompany2.getLayoutParams();
        // Margins can only be set when the parent gave MarginLayoutParams; setLayoutParams then
        // makes the change take effect.
        final ViewGroup.MarginLayoutParams lp = ((companyLayoutParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) companyLayoutParams : null);
        if (null != lp) {
            lp.topMargin = getTextMarginTop();
            lp.setMarginEnd(getContainerPaddingEnd());
        }

        textGradeCompany.setLayoutParams(lp);


        // The serial number text takes the same size and end margin as the company text, but no
        // top margin.
        this.textGradeSerialNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());

        final TextView textGradeSerialNumber = this.textGradeSerialNumber;
        final TextView textGradeSerialNumber2 = this.textGradeSerialNumber;

        ViewGroup.MarginLayoutParams serialLayoutParams = null;
        final ViewGroup.LayoutParams serialParams = textGradeSerialNumber2.getLayoutParams();
        if (serialParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) serialParams;
            marginLayoutParams.setMarginEnd(getContainerPaddingEnd());
            serialLayoutParams = marginLayoutParams;
        }

        textGradeSerialNumber.setLayoutParams(serialLayoutParams);

        final ImageView imageAgeRating = this.imageAgeRating;
        final ImageView imageAgeRating2 = this.imageAgeRating;
        final ViewGroup.LayoutParams imageParams = imageAgeRating2.getLayoutParams();
        // The age icon is resized to a square of the mode's image size.
        final ViewGroup.MarginLayoutParams imageLayoutParams = ((imageParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) imageParams : null);
        if (null != imageLayoutParams) {
            imageLayoutParams.width = getImageSize();
            imageLayoutParams.height = getImageSize();
        }
        imageAgeRating.setLayoutParams(imageLayoutParams);


        final LinearLayoutCompat containerRating = this.containerRating;
        // Keeps the first child and drops the icons added by the previous refresh, so repeated
        // refreshes do not stack them: with three children, removeViews(1, 2) leaves one.
        if (containerRating.getChildCount() > 1) {
            final LinearLayoutCompat containerRating2 = this.containerRating;
            containerRating2.removeViews(1, containerRating2.getChildCount() - 1);
        }

        // 분류 항목마다 아이콘 뷰를 만듦
        final ArrayList<View> ratingImageViews = new ArrayList<>(ratingValues.size());
        // Each category string maps to its own drawable. The match is exact and case-sensitive, so
        // for example "Fear" does not match "fear".
        for (final String value : ratingValues) {
            final ImageView imageView = new AppCompatImageView(this.getContext(), null);
            int drawableRes;
            switch (value) {
                case "subject":
                    drawableRes = R.drawable.ktv_age_ratings_subject;
                    break;
                case "sexual":
                    drawableRes = R.drawable.ktv_age_ratings_sexual;
                    break;
                case "dialogue":
                    drawableRes = R.drawable.ktv_age_ratings_dialogue;
                    break;
                case "violence":
                    drawableRes = R.drawable.ktv_age_ratings_violence;
                    break;
                case "drug":
                    drawableRes = R.drawable.ktv_age_ratings_drug;
                    break;
                case "fear":
                    drawableRes = R.drawable.ktv_age_ratings_fear;
                    break;
                case "imitation":
                    drawableRes = R.drawable.ktv_age_ratings_imitation;
                    break;
                default:
                    // An unknown string gets resource id 0. That icon has no image but is still
                    // added to the row with full size and margin.
                    drawableRes = 0;
                    break;
            }

            imageView.setImageResource(drawableRes);
            ratingImageViews.add(imageView);
        }

        for (final View ratingImageView : ratingImageViews) {
            // Adding with explicit width and height lets the container build the layout params;
            // the start margin set next spaces the icons apart.
            containerRating.addView(ratingImageView, getImageSize(), getImageSize());
            final ViewGroup.LayoutParams ratingImageParams = ratingImageView.getLayoutParams();
            final ViewGroup.MarginLayoutParams lpMarginStart = ((ratingImageParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) ratingImageParams : null);
            if (null != lpMarginStart) {
                lpMarginStart.setMarginStart(getImageMarginSize());
            }

            ratingImageView.setLayoutParams(lpMarginStart);
        }


        // Relative padding puts the end padding on the correct side for right-to-left layouts;
        // start and bottom stay 0.
        containerRating.setPaddingRelative(0, getContainerPaddingTop(), getContainerPaddingEnd(), 0);
    }

    /**
     * This getter and the five below share one pattern: pick the normal, large or mini resource
     * for screenMode, with FULL using the large one, and return it in pixels. They read resources
     * on every call, so a refresh after a configuration change picks up new values.
     */
    private int getContainerPaddingTop() {
        final Resources resources = this.getResources();

        int res;
        switch (screenMode) {
            case NORMAL:
                res = R.dimen.ktv_rating_padding_top_normal;
                break;
            case FULL:
                res = R.dimen.ktv_rating_padding_top_large;
                break;
            case MINI:
                res = R.dimen.ktv_rating_padding_top_mini;
                break;
            default:
                // Any other ScreenMode value throws here; a null screenMode would already fail in
                // the switch with NullPointerException.
                throw new NoWhenBranchMatchedException();
        }

        return resources.getDimensionPixelSize(res);
    }

    private int getContainerPaddingEnd() {
        final Resources resources = this.getResources();

        final int resId;
        switch (screenMode) {
            case NORMAL:
                resId = R.dimen.ktv_rating_padding_end_normal;
                break;
            case FULL:
                resId = R.dimen.ktv_rating_padding_end_large;
                break;
            case MINI:
                resId = R.dimen.ktv_rating_padding_end_mini;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return resources.getDimensionPixelSize(resId);
    }

    private int getImageMarginSize() {
        final Resources resources = this.getResources();

        final int resId;
        switch (screenMode) {
            case NORMAL:
                resId = R.dimen.ktv_rating_margin_normal;
                break;
            case FULL:
                resId = R.dimen.ktv_rating_margin_large;
                break;
            case MINI:
                resId = R.dimen.ktv_rating_margin_mini;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return resources.getDimensionPixelSize(resId);
    }

    private int getImageSize() {
        final Resources resources = this.getResources();

        final int resId;
        switch (screenMode) {
            case NORMAL:
                resId = R.dimen.ktv_rating_image_size_normal;
                break;
            case FULL:
                resId = R.dimen.ktv_rating_image_size_large;
                break;
            case MINI:
                resId = R.dimen.ktv_rating_image_size_mini;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return resources.getDimensionPixelSize(resId);
    }

    private int getTextMarginTop() {
        final Resources resources = this.getResources();

        final int resId;
        switch (screenMode) {
            case NORMAL:
                resId = R.dimen.ktv_rating_text_margin_top_normal;
                break;
            case FULL:
                resId = R.dimen.ktv_rating_text_margin_top_large;
                break;
            case MINI:
                resId = R.dimen.ktv_rating_text_margin_top_mini;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return resources.getDimensionPixelSize(resId);
    }

    private int getTextSize() {
        final Resources resources = this.getResources();

        final int resId;
        switch (screenMode) {
            case NORMAL:
                resId = R.dimen.ktv_rating_text_size_normal;
                break;
            case FULL:
                resId = R.dimen.ktv_rating_text_size_large;
                break;
            case MINI:
                resId = R.dimen.ktv_rating_text_size_mini;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return resources.getDimensionPixelSize(resId);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resource-backed dimensions can change with the configuration, so the whole layout is
        // recomputed from them.
        refreshLayout();
    }

    public final void setCommonViewModel(final PlayerInfoViewModel viewModel) {
        // Screen-mode observer: null values are ignored, and only MINI, NORMAL and FULL update
        // screenMode and trigger a refresh. Any other mode leaves the view as it was, whereas the
        // size getters would throw for it.
        viewModel.screenMode.observe(getLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(final Object o) {
                final SyriNiaEnums.ScreenMode mode;

                mode = (SyriNiaEnums.ScreenMode) o;

                if (null != mode) {

                    switch (mode) {
                        case MINI:
                            RatingView.this.screenMode = SyriNiaEnums.ScreenMode.MINI;
                            RatingView.this.refreshLayout();
                            break;
                        case NORMAL:
                            RatingView.this.screenMode = SyriNiaEnums.ScreenMode.NORMAL;
                            RatingView.this.refreshLayout();
                            break;
                        case FULL:
                            RatingView.this.screenMode = SyriNiaEnums.ScreenMode.FULL;
                            RatingView.this.refreshLayout();
                            break;
                    }
                }
            }
        });
    }

    public final void setVideoRatingViewModel(final RatingViewModel viewModel) {
        // Rating observer: replaces the category list and rebuilds the layout, then sets the age
        // icon and both texts from the same Rating, treating a null Rating as empty.
        viewModel.getRating().observe(getLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(final Object o) {
                final Rating rating = (Rating) o;

                List values;

                final RatingView ratingView = RatingView.this;

                // A missing rating or missing value list takes the empty list instead.
                if (null == rating || null == (values = rating.getValues())) {
                    values = java.util.Collections.emptyList();
                }

                // Clearing and refilling keeps the same list object, so its contents match only
                // the latest Rating and never accumulate.
                ratingView.ratingValues.clear();
                ratingView.ratingValues.addAll(values);
                RatingView.this.refreshLayout();
                final AppCompatImageView ageImage = RatingView.this.imageAgeRating;
                final AgeType age;

                if (null != rating) {
                    age = rating.getAgeLimit();
                } else {
                    age = null;
                }

                int res;
                if (null != age) {
                    // Chooses the icon by AgeType ordinal: 1 and 2 each have their own drawable, 3
                    // and 4 share one, and every other ordinal, 0 included, uses the default.
                    // Reordering the AgeType constants would change which icon each age gets.
                    switch (age.ordinal()) {
                        case 1:
                            res = R.drawable.ic_age_rating_1;
                            break;
                        case 2:
                            res = R.drawable.ic_age_rating_2;
                            break;
                        case 3:
                        case 4:
                            res = R.drawable.ic_age_rating_3;
                            break;
                        default:
                            res = R.drawable.ic_age_rating_default;
                            break;
                    }
                } else {
                    res = R.drawable.ic_age_rating_default;
                }

                ageImage.setImageResource(res);

                final TextView companyText = RatingView.this.textGradeCompany;
                final String companyName = rating != null ? rating.getCompanyName() : null;

                // The company line is shown only for a non-empty name, but its text is still
                // formatted and set when hidden, with a null argument when the name or the Rating
                // is missing.
                companyText.setVisibility(companyName != null && companyName.length() != 0 ? View.VISIBLE : View.GONE);
                companyText.setText(RatingView.this.getContext().getString(R.string.syrinia_rating_company, rating  != null ? rating.getCompanyName() : null));


                final TextView serialNumberText = RatingView.this.textGradeSerialNumber;
                final String serialNumber = rating != null ? rating.getSerialNumber() : null;

                // The serial number follows the same rule: visible only when non-empty, with the
                // text set either way.
                serialNumberText.setVisibility(serialNumber != null && serialNumber.length() != 0 ? View.VISIBLE : View.GONE);
                serialNumberText.setText(RatingView.this.getContext().getString(R.string
                        .syrinia_rating_serial_number,  rating  != null ? rating.getSerialNumber() : null));

            }
        });
    }
}
