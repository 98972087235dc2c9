/*
 * Binds a reward message row whose widths depend on a nullable Boolean visible variable.
 * setVisible stores the value, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit
 * 2; executeBindings does its work when either bit is set. It unboxes visible, with null counting
 * as false, and picks on or off max widths from dimension resources for the inner layout and the
 * second description text. The outer root then matches its parent when the value is true and wraps
 * its content when it is false.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.kakao.playball.R;
import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

public class RewardCookieBindingImpl extends RewardEmoticonBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 3 to 9 are found by id; slots 1 and 2 are not listed here and are filled through
        // binding tags in the layout.
        VIEW_IDS.put(R.id.image_profile, 3);
        VIEW_IDS.put(R.id.image_cookie, 4);
        VIEW_IDS.put(R.id.text_cookie_count, 5);
        VIEW_IDS.put(R.id.text_cookie_unit, 6);
        VIEW_IDS.put(R.id.text_nickname, 7);
        VIEW_IDS.put(R.id.line, 8);
        VIEW_IDS.put(R.id.emoticon_view, 9);
    }

    public final RelativeLayout root;
    public long dirtyFlags;

    public RewardCookieBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots are used: slot 0 is the RelativeLayout root and slots 1 to 9 are the views
        // handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_IDS));
    }

    private RewardCookieBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (ConstraintLayout) views[1], (RewardEmoticonView) views[9],
                (ImageView) views[4], (ImageView) views[3], (View) views[8], (TextView) views[5],
                (TextView) views[6], (TextView) views[2], (TextView) views[7]);
        dirtyFlags = -1L;

        // Clearing the tags that mapBindings read means these views no longer carry binding tags
        // after mapping.
        this.rootLayout.setTag(null);
        this.root = (RelativeLayout) views[0];
        this.root.setTag(null);
        this.descTextSecond.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean safeUnbox;
        float descTextSecondMax;
        float rootLayoutMax;

        // The flags are copied and cleared under the lock, so a setVisible that arrives during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 3 covers bit 1 from setVisible and bit 2 from invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns a null visible into false; for example, null gives the off widths
            // and WRAP_CONTENT.
            safeUnbox = ViewDataBinding.safeUnbox(this.visible);
            if ((dirtyFlags & 3L) != 0L) {
                if (safeUnbox) {
                    dirtyFlags |= 8L | 32L;
                } else {
                    dirtyFlags |= 4L | 16L;
                }

                if ((dirtyFlags & 3L) != 0L) {
                    if (safeUnbox) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }

            final Resources descTextSecondResources = this.descTextSecond.getResources();
            if (safeUnbox) {
                descTextSecondMax = descTextSecondResources.getDimension(R.dimen.reward_desc_second_max_width_on);
            } else {
                descTextSecondMax = descTextSecondResources.getDimension(R.dimen.reward_desc_second_max_width_off);
            }

            final Resources rootLayoutResources = this.rootLayout.getResources();
            if (safeUnbox) {
                rootLayoutMax = rootLayoutResources.getDimension(R.dimen.reward_root_max_width_on);
            } else {
                rootLayoutMax = rootLayoutResources.getDimension(R.dimen.reward_root_max_width_off);
            }

        } else {
            // These defaults are never applied, because the view update below checks the same
            // mask.
            rootLayoutMax = 0f;
            descTextSecondMax = 0f;
            safeUnbox = false;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Dimensions are floats and the cast truncates, so 120.7 px becomes a max width of
            // 120.
            this.rootLayout.setMaxWidth((int) rootLayoutMax);
            // The width is changed on the existing params object, and setLayoutParams is called
            // again so the root lays out with the new width.
            ViewGroup.LayoutParams params = this.root.getLayoutParams();
            params.width = safeUnbox ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            this.root.setLayoutParams(params);
            this.descTextSecond.setMaxWidth((int) descTextSecondMax);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
