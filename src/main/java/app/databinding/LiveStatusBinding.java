/*
 * Binds a recommendation row to a `RecommendItem` and to a click listener held in `state`.
 * `setItem` sets bit 0x1 and `setState` sets bit 0x2, and each requests a rebind. When the item
 * changed or everything is invalid, `executeBindings` loads the avatar from `imageUrl`. It also
 * puts `description` and an optional live icon on the name text, sets that text's visibility from
 * `isUnavailable`, and writes a title span to the status text. The click listener is attached only
 * on a full invalidation. Clicks go through `ClickCallback` to `onItemClick`, which passes the
 * current item to `state`.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.player.recommend.PlayerRecommendListAdapter;
import app.player.recommend.RecommendItem;
import app.request.LinkType;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;

import com.kakao.playball.R;

public class LiveStatusBinding extends ProfileItemBinding implements ClickCallback.Listener {
    
    /**
     * Only the guideline has an id-based slot; slots 0 to 3 are the views the constructor clears
     * tags on.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    /**
     * Holds -1 until the constructor's `invalidateAll` sets it to 4; 0x1 means the item changed,
     * 0x2 the state changed and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.guide_half, 4);
    }

    public LiveStatusBinding(final DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private LiveStatusBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline)bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.imageAvatar.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.textName.setTag((Object)null);
        this.textStatus.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Source id 1 routes clicks to `onItemClick`. The listener is created once here and reused
        // on every rebind.
        this.clickListener = (View.OnClickListener)new ClickCallback(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Reads the fields at click time, so the latest item and state are used even before a
        // rebind runs. A null state ignores the click; a null item is passed on as is.
        final RecommendItem itemModel = this.item;
        final PlayerRecommendListAdapter.OnRecommendClickListener stateModel = this.state;
        if (stateModel != null) {
            stateModel.onItemClick(itemModel);
        }
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RecommendItem mItem = this.item;
        String name = null;
        SpannedString titleSpan = null;
        boolean unavailable = false;
        String description = null;
        // 0x5 is item changed (0x1) or full invalidation (0x4). A state change alone (0x2) redraws
        // nothing, because `state` is only read when a click happens.
        final long itemChanged = 0x5L & dirtyFlags;
        boolean live = false;
        Drawable drawable = null;
        if (itemChanged != 0L) {
            if (mItem != null) {
                name = mItem.description;
                titleSpan = PlayBallUtils.buildTitleSpan(mItem.title, mItem.isFavorite, R.drawable.ic_title_favorite);
                final LinkType linkType = mItem.linkType;
                unavailable = mItem.isUnavailable;
                description = mItem.imageUrl;
                live = linkType == LinkType.LIVE;
            }
            else {
                unavailable = false;
                live = false;
            }
            if (itemChanged != 0L) {
                if (live) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: linkType `LIVE` gives the `ic_live_start` drawable; any other type leaves
            // `drawable` null.
            if (live) {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textName.getContext(), R.drawable.ic_live_start);
            }
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            PlayBallUtils.loadThumbnail(this.imageAvatar, description, 0, 0);
            final AppCompatTextView textName = this.textName;
            if (drawable != null) {
                // `setCompoundDrawablesRelative` uses the drawable's bounds as given, so they are
                // set here to its intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Keeps the top, end and bottom drawables and replaces only the start one.
            final Drawable[] compoundDrawablesRelative = textName.getCompoundDrawablesRelative();
            textName.setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, name);
            // The name text's visibility is driven by `isUnavailable`, not by the live flag.
            ViewExtensionsKt.setVisibleAnimated(this.textName, unavailable, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, titleSpan);
        }
        // Only bit 0x4 attaches the listener, so the first pass and `invalidateAll` do it, but
        // `setItem` and `setState` do not.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object o) {
		// Id 2 is the item and id 3 is the state; any other id returns false without storing
		// anything.
		if (2 == variableId) {
			this.setItem((RecommendItem) o);
		} else {
			if (3 != variableId) {
				return false;
			}
			this.setState((PlayerRecommendListAdapter.OnRecommendClickListener) o);
		}
		return true;
	}

	@Override
	public void setItem(final RecommendItem mItem) {
		this.item = mItem;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void setState(final PlayerRecommendListAdapter.OnRecommendClickListener mState) {
		this.state = mState;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(3);
		this.requestRebind();
	}
}
