/*
 * Binds a title-row layout to a VideoDetailAdapter item listener. setViewModel stores the
 * listener, marks flag 0x1 and requests a rebind. executeBindings then wraps the listener in a
 * reused ViewModelActionCallback and passes that callback, or null when there is no listener, to
 * setLayoutWidth on the title text. The constructor maps three slots and calls invalidateAll, so a
 * first bind runs with flag 0x2 and a null callback until a listener is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.detail.list.VideoDetailAdapter;
import app.ui.bindings.ViewExtensionsKt;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TitleTextBindingImpl extends TitleTextLayoutBinding {

    /**
     * Only title_text_view is mapped by id, into slot 2; slots 0 and 1, the container and the
     * title text, are found by mapBindings without an entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 2);
    }
    // listeners
    @Nullable
    public ViewModelActionCallback actionCallback;

    public TitleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the container, the title text and the mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Both views filled by the parent constructor have their tags cleared through the stored
        // fields.
        this.titleText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits; it alone makes the next bind pass a callback for
                // the current listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while a setter or invalidation has raised a flag that executeBindings has
            // not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setViewModel; any other id returns false.
        if (3 == variableId) {
            setViewModel((VideoDetailAdapter.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoDetailAdapter.ItemListener ViewModel) {
        // The listener is stored before the flag is raised so the scheduled bind reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a listener set during this bind raises a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoDetailAdapter.ItemListener viewModel = mViewModel;
        ViewModelActionCallback viewModelCallback = null;

        // A callback is built only when something is dirty and a listener exists; otherwise
        // viewModelCallback stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel::onMoreClicked
            viewModelCallback = actionCallback;
            // One callback instance is created on first use and reused on later binds, with only
            // its value field replaced.
            if (viewModelCallback == null) {
                viewModelCallback = new ViewModelActionCallback();
                actionCallback = viewModelCallback;
            }
            // Example: after setViewModel(listener), the flags are 0x1, the cached callback gets
            // this listener, and invoking it calls listener.onMoreClicked().
            viewModelCallback.value = viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs when the listener is null, so setLayoutWidth then receives null while the
            // cached callback keeps its last listener.
            ViewExtensionsKt.setLayoutWidth(this.titleText, viewModelCallback);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelActionCallback implements Function0<Unit> {
        /**
         * Set by executeBindings before the callback is handed to setLayoutWidth.
         */
        public VideoDetailAdapter.ItemListener value;

        @Override
        public Unit invoke() {
            // A callback invoked before value is set throws NullPointerException here.
            this.value.onMoreClicked();
            return null;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
