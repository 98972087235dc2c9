/*
 * Binds a frame layout that holds a recycler view, a scrolling message container with its text,
 * and a loading view, and passes them to the superclass. No variable or expression is bound:
 * executeBindings only clears the dirty flag, setVariable stores nothing, and onFieldChange never
 * reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class RecyclerLoadingBindingImpl extends LoadingListBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.container_message, 2);
        VIEW_IDS.put(R.id.text_message, 3);
        VIEW_IDS.put(R.id.layout_loading, 4);
    }

    public final FrameLayout root;
    public long dirtyFlags;

    public RecyclerLoadingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gets five slots: slot 0 is the FrameLayout root and slots 1 to 4 come from
        // VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private RecyclerLoadingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (NestedScrollView) views[2], (LoadingView) views[4],
                (RecyclerView) views[1], (TextView) views[3]);
        dirtyFlags = -1L;

        this.root = (FrameLayout) views[0];
        this.root.setTag(null);

        // Tagging the root with this binding lets the binding be found from the view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so no variable set on this binding changes
        // a view.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
