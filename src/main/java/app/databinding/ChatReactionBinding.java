/*
 * Binds a reaction label whose look follows one Boolean, selected. setSelected or setVariable
 * stores it, marks bit 0x1 dirty and asks for a rebind. executeBindings then takes and clears the
 * dirty bits under the lock. When bit 0x1 or bit 0x2 (the full invalidate) is set, it picks a
 * background drawable and a maximum width for the label from that value.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

public class ChatReactionBinding extends ToggleItemBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewIdIndex = new SparseIntArray();
        // Only the clap image is found by this table; slot 0 (the root LinearLayout) and slot 1
        // (the TextView passed second to the parent) are filled by mapBindings without it, hence
        // the size of 3.
        viewIdIndex.put(R.id.image_clap, 2);
    }

    public ChatReactionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    // Views are mapped once and handed to the parent constructor.
    private ChatReactionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Drawable labelTextDrawable1 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selectedValue = this.selected;
        float labelTextMaxWidth = 0.0f;
        // safeUnbox turns a null selected into false, so an unset or null value renders as
        // unselected; the mask test also keeps it false when neither bit 0x1 nor bit 0x2 is dirty.
        boolean isSelected = (dirtyFlags & 0x3L) != 0 && ViewDataBinding.safeUnbox(selectedValue);
        if ((dirtyFlags & 0x3L) != 0) { {
                if (isSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: setSelected(true) leaves bit 0x1 dirty, so isSelected is true and the label
            // gets the selector drawable and the chat_message_max_width dimension; false or null
            // gives the blue bubble shape and chat_reaction_label_max_width.
            labelTextDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.labelText.getContext(), isSelected ? R.drawable.selector_chat_reaction : R.drawable.shape_chat_bubble_blue);
            // raw dimension resource ids for the selected and unselected widths
            labelTextMaxWidth = isSelected ? this.labelText.getResources().getDimension(R.dimen.chat_message_max_width) : this.labelText.getResources().getDimension(R.dimen.chat_reaction_label_max_width);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelText.setBackground(labelTextDrawable1);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.labelText, "<this>");
            // getDimension returns pixels as a float, and the int cast drops the fraction, e.g.
            // 240.75 becomes 240.
            this.labelText.setMaxWidth((int) labelTextMaxWidth);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x1 marks the selected value as changed; the 0x3 mask in executeBindings picks
            // it up on the next pass.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
