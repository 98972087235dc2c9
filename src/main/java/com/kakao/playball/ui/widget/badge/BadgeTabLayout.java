/*
 * Adds a per-tab badge model to a Material TabLayout. getBadgeAt finds a tab, creates a Badge for
 * it on first use and stores it in the badges map under the tab's position, so later calls return
 * the same object. A Badge binds to the tab's custom view, or to a freshly inflated default
 * layout, and reads the starting icon, count and label state from those views into plain public
 * fields. Callers edit those fields, and nothing on screen changes until updateView copies them
 * back into the views and hands the view to the tab.
 */
package com.kakao.playball.ui.widget.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.ItemStatsBinding;
import app.util.FormatUtils;
import com.kakao.playball.R;
import com.google.android.material.tabs.TabLayout;

import org.apache.commons.lang3.StringUtils;

public class BadgeTabLayout extends TabLayout {

    public static final int VISIBLE = View.VISIBLE;

    /**
     * Keyed by tab position. getBadgeAt only adds entries and keeps an existing entry for a
     * position even if a different tab now sits there.
     */
    public final SparseArray<Badge> badges = new SparseArray<>();

    public BadgeTabLayout(final Context context, final AttributeSet set) {
        super(context, set);
    }

    /**
     * Returns the cached Badge for the tab at position, building one on first request. Throws
     * IllegalArgumentException when getTabAt returns null, as it does for a position past the last
     * tab. A new badge starts selected only for position 0, so position 2 starts with selected
     * false.
     */
    public Badge getBadgeAt(final int position) {
        final TabLayout.Tab tab = getTabAt(position);
        if (tab == null) {
            throw new IllegalArgumentException("Tab must not be null");
        }
        Badge badge = badges.get(tab.getPosition());

        if (badge == null) {
            badge = new Badge(this, tab);
            badge.selected = (tab.getPosition() == 0);
            badges.put(tab.getPosition(), badge);
        }

        return badge;
    }

    /**
     * Mutable view state for one tab. Its public fields are set directly by callers and take
     * effect only when updateView runs.
     */
    public static final class Badge {
        public final TabLayout.Tab tab;
        public final Context context;
        public final View view;

        /**
         * Set once in the constructor, and only when all six child views are found. Otherwise the
         * constructor throws, so a constructed Badge always has it.
         */
        public ItemStatsBinding binding;

        public boolean selected;
        public String primaryText = "";
        public String secondaryText = "";
        public String contentDescription = "";
        /**
         * The value -1 means updateView leaves the content layout's gravity as it is.
         */
        public int gravity = -1;
        public ColorStateList textColor;
        public int drawablePadding;
        /**
         * Holds the left, top, right and bottom drawables as returned by getCompoundDrawables.
         * updateView reads indexes 0 to 3.
         */
        public Drawable[] compoundDrawables;
        public Drawable iconDrawable;
        public Drawable secondaryIconDrawable;

        /**
         * Integer.MIN_VALUE marks "no count". hasCount is derived from count only in the
         * constructor and updateView does not recompute it, so a caller changing count must set
         * hasCount too for the count view's visibility to follow.
         */
        public int count = Integer.MIN_VALUE;
        public boolean hasCount = false;

        // When set, the tab texts are drawn with the fake-bold paint flag
        public boolean strikeThrough;

        Badge(final TabLayout parent, final TabLayout.Tab tab) {
            this.tab = tab;
            this.context = parent.getContext();

            // An existing custom view is reused. Otherwise the default layout is inflated with
            // attachToRoot false, because the tab takes the view later through setCustomView.
            if (tab.getCustomView() != null) {
                this.view = tab.getCustomView();
            } else {
                this.view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_general_tab_view, parent, false);
            }

            // Look up the tab views one by one, remembering the first one that is missing
            int missingId = R.id.badge_count_text_view;
            // Each lookup runs only if the previous view was found, and missingId always names the
            // first absent one. For example, with badge_text_first missing, the exception names
            // badge_text_first.
            final TextView countText = (TextView) view.findViewById(R.id.badge_count_text_view);
            if (countText != null) {
                missingId = R.id.badge_image_view;
                final ImageView image = (ImageView) view.findViewById(R.id.badge_image_view);
                if (image != null) {
                    missingId = R.id.badge_text_first;
                    final TextView firstText = (TextView) view.findViewById(R.id.badge_text_first);
                    if (firstText != null) {
                        missingId = R.id.badge_text_second;
                        final TextView secondText = (TextView) view.findViewById(R.id.badge_text_second);
                        if (secondText != null) {
                            missingId = R.id.badge_text_separate;
                            final ImageView separateImage = (ImageView) view.findViewById(R.id.badge_text_separate);
                            if (separateImage != null) {
                                missingId = R.id.badge_view_layout;
                                final LinearLayout layout = (LinearLayout) view.findViewById(R.id.badge_view_layout);
                                if (layout != null) {
                                    // The root view is cast to FrameLayout, so a custom view with
                                    // any other root type fails with ClassCastException here.
                                    binding = new ItemStatsBinding((FrameLayout) view, countText, image,
                                            firstText, secondText, separateImage, layout);
                                }
                            }
                        }
                    }
                }
            }
            if (binding == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }

            // Centers the content layout. This assumes its LayoutParams are
            // FrameLayout.LayoutParams, which means it must be a direct child of a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            params.gravity = Gravity.CENTER;
            binding.contentLayout.setLayoutParams(params);

            if (binding.iconImage != null) iconDrawable = binding.iconImage.getDrawable();
            if (binding.arrowImage != null) secondaryIconDrawable = binding.arrowImage.getDrawable();
            // Seeds count from the title text. "" or non-numeric text gives MIN_VALUE, and "12"
            // gives 12 with the count shown. "-3" gives -3 with hasCount false, so the title is
            // hidden.
            if (binding.titleText != null) {
                final String text = binding.titleText.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    count = Integer.MIN_VALUE;
                } else {
                    try {
                        count = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        count = Integer.MIN_VALUE;
                    }
                }
                hasCount = count >= 0;
                binding.titleText.setVisibility(!hasCount ? View.GONE : VISIBLE);
            }
            // Captures the label's original drawables, padding and text so that updateView can
            // reapply them on every refresh.
            if (binding.labelText != null) {
                compoundDrawables = binding.labelText.getCompoundDrawables();
                drawablePadding = binding.labelText.getCompoundDrawablePadding();
                primaryText = binding.labelText.getText().toString();
            }
        }

        /**
         * Copies the current field values into the bound views. Call it after changing any field.
         * It decides between an image tab and a text tab by whether iconDrawable is set.
         */
        public void updateView() {
            if (null == view) {
                return;
            }

            final LinearLayout container = binding.contentLayout;
            if (container != null) {
                // Update our view's gravity if it is necessary
                FrameLayout.LayoutParams labelLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                // Layout gravity changes only when a value other than -1 has been assigned.
                // Margins are zeroed on every call.
                if (gravity != -1) {
                    labelLayoutParams.gravity = gravity;
                }
                labelLayoutParams.setMargins(0, 0, 0, 0);
            }

            // Text View for the total count value (normal tab only)
            if (binding.titleText != null) {
                binding.titleText.setVisibility(hasCount ? VISIBLE : View.GONE);
                String countString;
                // Negative counts show "0", counts from 0 to 9999 go through
                // FormatUtils.formatInt, and anything larger is capped. For example, 12345 shows
                // "9999+".
                if (count < 0) {
                    countString = "0";
                } else if (count <= 9999) {
                    countString = FormatUtils.formatInt(count);
                } else {
                    countString = "9999+";
                }
                binding.titleText.setText(countString);
            }

            // Image View for the tab image (image tab only)
            if (binding.iconImage != null && iconDrawable != null) {
                binding.iconImage.setImageDrawable(iconDrawable);
                binding.iconImage.setContentDescription(contentDescription);
                binding.iconImage.setPadding(0, 0, 0, 0);
                binding.iconImage.setVisibility(VISIBLE);
                if (binding.labelText != null) {
                    binding.labelText.setVisibility(View.GONE);
                }
            } else { // Text tab
                if (binding.labelText != null && compoundDrawables != null && compoundDrawables.length > 0) {
                    binding.labelText.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0],
                            compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                    binding.labelText.setCompoundDrawablePadding(drawablePadding);
                }
                if (binding.valueText != null) {
                    // The secondary text and arrow are shown only when both secondaryIconDrawable
                    // and a non-empty secondaryText exist. In any other case those views keep
                    // whatever state they already had.
                    if (secondaryIconDrawable != null
                            && !secondaryText.isEmpty()) {
                        binding.valueText.setVisibility(VISIBLE);
                        binding.valueText.setText(secondaryText);
                        if (textColor != null) {
                            binding.valueText.setTextColor(textColor);
                        }
                        // The paint flag is only ever OR-ed in here and never cleared, so setting
                        // strikeThrough back to false does not remove it from a view that already
                        // has it.
                        if (strikeThrough) {
                            binding.valueText.setPaintFlags(binding.valueText.getPaintFlags()
                                    | Paint.FAKE_BOLD_TEXT_FLAG);
                        }

                        binding.arrowImage.setVisibility(VISIBLE);
                        binding.arrowImage.setImageDrawable(secondaryIconDrawable);
                    }
                }
                if (binding.labelText != null) {
                    if (strikeThrough) {
                        binding.labelText.setPaintFlags(binding.labelText.getPaintFlags()
                                | Paint.FAKE_BOLD_TEXT_FLAG);
                    }
                    binding.labelText.setText(primaryText);
                    binding.labelText.setContentDescription(contentDescription);
                    binding.labelText.setPadding(0, 0, 0, 0);
                    if (textColor != null) {
                        binding.labelText.setTextColor(textColor);
                    }
                }
            }

            // Pushes the selected flag so that selector-based drawables and colors in the view
            // react to it.
            view.setSelected(selected);

            // Notify our related tab that our view updated
            // Called last, so the tab sees the view after all updates above.
            tab.setCustomView(view);
        }
    }
}
