/*
 * Binds a web page screen: a LinearLayout root with a header holding a logo and title, a toolbar,
 * and a web container holding a WebView and a loading view. Views are located by id and passed to
 * WebLayoutBinding, and the root is tagged with this binding. Variable 4 is the only id accepted.
 * The flag cycle only marks a pending pass: invalidateAll sets 0x2 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.web.WebViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class WebViewBinding extends WebLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot index for mapBindings. Slot 0 is the root LinearLayout, passed first to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.header_view, 1);
                sViewsWithIds.put(R.id.logo, 2);
                sViewsWithIds.put(R.id.title, 3);
                sViewsWithIds.put(R.id.toolbar, 4);
                sViewsWithIds.put(R.id.frame_web_container, 5);
                sViewsWithIds.put(R.id.webview, 6);
                sViewsWithIds.put(R.id.layout_loading, 7);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));}
    /**
     * Eight slots, root plus seven ids. Slot 1 (header) and slot 5 (web container) are both
     * FrameLayout, so their order in this call decides which field holds which.
     */
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (LoadingView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[4]
            , (WebView) bindings[6]
            );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, leaving a single pending bit.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // A value that is not a WebViewModel throws ClassCastException here, while null passes the
        // cast. Any other id returns false.
        if (4 == variableId) {
            // the view model is only type-checked, this layout binds nothing from it
            WebViewModel viewModel = (WebViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
