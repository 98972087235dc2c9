/*
 * Styles one chat report row according to a Boolean selection flag. setSelected, or setVariable
 * with id 1, stores the flag, marks bit 0x1 and requests a rebind. executeBindings then picks the
 * text size, text color, bubble background and root width for the selected or unselected look and
 * applies all four together. Bit 0x2 forces the same work on the first bind after construction.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ui.bindings.ViewExtensionsKt;

public class ChatReportItemBinding extends ChatReportBinding {

    public final LinearLayout rootLayout;

    public ChatReportItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the message text, so no id map
        // is needed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ChatReportItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves only bit 0x2 set, so hasPendingBindings is true until the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; the value must be a Boolean or null, or the cast throws
        // ClassCastException.
        if (1 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mIsSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before scheduling the rebind that applies the new
        // style.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setSelected that arrives during
        // the bind sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;

        int isSelectedDimensionMessageTextAndroidBooleanFalseViewChatReportLandViewChatReport = 0;
        Drawable isSelectedDMessageTextAndroidDrawableViewChatBubbleWhiteTransparentAndroidDrawableShapeChatBubbleWhiteJavaLangObjectNull = null;
        float isSelectedRootLayoutGetResourcesGetDimensionRootLayoutAndroidDimenViewChatTextLand0f = 0;
        float isSelectedMessageTextAndroidDimenViewChatTextLandMessageTextAndroidDimenViewChat = 0;

        // Either a new selection (0x1) or a full rebind (0x2) recomputes all four values;
        // otherwise nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false, so an unset selection gets the unselected
            // look.
            boolean isSelectedUnboxed = ViewDataBinding.safeUnbox(isSelected);

            if ((dirtyFlags & 0x3L) != 0) {

                if (isSelectedUnboxed) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

                // selected ? @dimen/view_chat_text_land : @dimen/view_chat_text
                isSelectedMessageTextAndroidDimenViewChatTextLandMessageTextAndroidDimenViewChat = isSelectedUnboxed ? messageText.getResources().getDimension(R.dimen.view_chat_text_land) : messageText.getResources().getDimension(R.dimen.view_chat_text);
                // selected ? @color/view_chat_report_land : @color/view_chat_report
                isSelectedDimensionMessageTextAndroidBooleanFalseViewChatReportLandViewChatReport = isSelectedUnboxed ? ViewDataBinding.getColorFromResource(messageText, R.color.view_chat_report_land) : ViewDataBinding.getColorFromResource(messageText, R.color.view_chat_report);

                // selected ? @drawable/shape_chat_bubble_white_transparent : @drawable/shape_chat_bubble_white
                isSelectedDMessageTextAndroidDrawableViewChatBubbleWhiteTransparentAndroidDrawableShapeChatBubbleWhiteJavaLangObjectNull = isSelectedUnboxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(messageText.getContext(), R.drawable.shape_chat_bubble_white_transparent) : androidx.appcompat.content.res.AppCompatResources.getDrawable(messageText.getContext(), R.drawable.shape_chat_bubble_white);
                // selected ? a dimension resource : -2
                isSelectedRootLayoutGetResourcesGetDimensionRootLayoutAndroidDimenViewChatTextLand0f = isSelectedUnboxed ? rootLayout.getResources().getDimension(R.dimen.chat_message_max_width) : -2.0F;
        }
        // This uses the same mask as above, so the views are only written in a pass that computed
        // the values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setSelected(true) passes the chat_message_max_width dimension to
            // setWidthDp, while false or null passes the literal -2.0F instead.
            ViewExtensionsKt.setWidthDp(this.rootLayout, isSelectedRootLayoutGetResourcesGetDimensionRootLayoutAndroidDimenViewChatTextLand0f);
            this.messageText.setBackground(isSelectedDMessageTextAndroidDrawableViewChatBubbleWhiteTransparentAndroidDrawableShapeChatBubbleWhiteJavaLangObjectNull);
            // getColorFromResource resolves the color int through messageText's context.
            this.messageText.setTextColor(isSelectedDimensionMessageTextAndroidBooleanFalseViewChatReportLandViewChatReport);
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX rather than a scaled
            // unit.
            this.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelectedMessageTextAndroidDimenViewChatTextLandMessageTextAndroidDimenViewChat);
        }
    }
    // 0x1: isSelected changed, 0x2: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
