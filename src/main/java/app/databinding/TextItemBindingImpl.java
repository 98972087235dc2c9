/*
 * Shows a Header item's text in a single TextView. setItem sets bit 1 and invalidateAll sets bit
 * 2, and executeBindings copies the item's text into the view whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.channel.home.ChannelHomeItem.Header;

public class TextItemBindingImpl extends TextItemBinding {
    public long dirtyFlags = -1;
    public final TextView textView;

    public TextItemBindingImpl(DataBindingComponent dVar, View view) {
        super(dVar, view, 0);
        this.dirtyFlags = -1;
        // The layout has one binding slot, the TextView itself at index 0.
        TextView textView2 = (TextView) ViewDataBinding.mapBindings(dVar, view, 1, null, null)[0];
        this.textView = textView2;
        textView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            // Zeroing under the lock lets a setItem during binding queue a fresh pass.
            this.dirtyFlags = 0;
        }
        Header headerItem = this.item;
        // 3 is 1 | 2; a null item writes null text rather than skipping the update.
        long j2 = j & 3;
        if (j2 == 0 || headerItem == null) {
            str = null;
        } else {
            str = headerItem.text;
        }
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 2 is the item variable id; other ids return false.
        if (2 != i) {
            return false;
        }
        setItem((Header) obj);
        return true;
    }

    @Override
    public void setItem(Header headerItem) {
        this.item = headerItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
