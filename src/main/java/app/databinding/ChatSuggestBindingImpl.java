/*
 * Binds the chat suggestion row and restyles its root layout from one nullable Boolean, expanded.
 * setExpanded or invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the flags under the lock. If bit 0x1 or 0x2 was set, it picks a background drawable,
 * a width and start/end paddings for the expanded or normal case and applies all four to the root
 * layout. The views themselves come from mapBindings and are passed to the unshown base class.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ui.bindings.ViewExtensionsKt;

public class ChatSuggestBindingImpl extends RewardCookieBase  {

    /**
     * Gives the text and image views slots 1 and 2 in the bindings array; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_suggest_message, 1);
        sViewsWithIds.put(R.id.image_suggest, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ChatSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Together with 0x1 from setExpanded it forms the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        // The value is stored before the flag is set, so a rebind triggered by this call reads the
        // new value.
        this.expanded = Expanded;
        synchronized(this) {
            // The flags are changed only while holding this object's lock, matching the
            // take-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setExpanded that arrives
            // during binding schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expandedBoolean = false;
        java.lang.Boolean expanded = this.expanded;
        Drawable expandedBackground = null;
        float expandedLayoutWidth = 0f;
        float expandedPaddingStart;
        float expandedPaddingEnd;

        // The styling is recomputed only when the value changed (0x1) or everything was
        // invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                    // read expanded
                    expandedBoolean = ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0x3L) != 0) {
                if(expandedBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(expandedBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read expanded ? @drawable/shape_chat_suggest_land_bg : @drawable/shape_chat_suggest_bg
                    expandedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), expandedBoolean ? R.drawable.shape_chat_suggest_land_bg : R.drawable.shape_chat_suggest_bg);
                    // read expanded ? landscape width dimension : -1f
                    expandedLayoutWidth = expandedBoolean ? rootLayout.getResources().getDimension(R.dimen.chat_message_max_width) : -1.0f;
                    // read expanded ? @dimen/view_chat_suggest_padding_start_land : @dimen/view_chat_suggest_padding_start
                    expandedPaddingStart = rootLayout.getResources().getDimension(expandedBoolean ? R.dimen.view_chat_suggest_padding_start_land : R.dimen.view_chat_suggest_padding_start);
                    // read expanded ? @dimen/view_chat_suggest_padding_end_land : @dimen/view_chat_suggest_padding_end
                    expandedPaddingEnd = rootLayout.getResources().getDimension(expandedBoolean ? R.dimen.view_chat_suggest_padding_end_land : R.dimen.view_chat_suggest_padding_end);
        }
        else {
            // These zeros are never applied, because the block below runs under the same 0x3
            // condition as the branch that computes real values.
            expandedPaddingEnd = 0f;
            expandedPaddingStart = 0f;
        }
        // All four root-layout properties are applied together, so the background, width and
        // paddings always come from the same value of expanded.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setWidthDp(this.rootLayout, expandedLayoutWidth);

            this.rootLayout.setBackground(expandedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, expandedPaddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, expandedPaddingEnd);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
