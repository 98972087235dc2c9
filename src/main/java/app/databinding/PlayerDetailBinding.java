/*
 * Binds the player detail layout so that the loading view follows the view model's loading
 * LiveData. setViewModel sets a dirty bit and requests a rebind. executeBindings then reads
 * viewModel.loading, registers it as observed field 0 and passes its current value to
 * setVisibleAnimated. When that LiveData changes, onFieldChange sets the loading bit, which brings
 * another executeBindings with the new value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.request.CoroutineViewModel;
import app.ui.bindings.ViewExtensionsKt;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class PlayerDetailBinding extends PlayerDetailBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by ID; the loading view in slot 1 is found by its
        // binding tag.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    public final FrameLayout rootLayout;

    public PlayerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the loading view and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PlayerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observation slot, which is used for the loading
        // LiveData.
        super(bindingComponent, root, 1
                , (LoadingView) bindings[1]
                , (RecyclerView) bindings[2]
                );
        this.loadingView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works with the same instance even if
        // setViewModel is called meanwhile.
        CoroutineViewModel viewModel = this.viewModel;

        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingValue = null;
        // 0x7 covers all three bits, so a new view model, a loading change or a full rebind each
        // re-read the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registering in slot 0 replaces any earlier observation. When there is no view
                // model, null is registered, and the slot then observes nothing.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value passed may be null when there is no view model or the LiveData holds no
            // value yet.
            ViewExtensionsKt.setVisibleAnimated(this.loadingView, viewModelLoadingValue, null);
        }
    }

    // dirty flags: 0x1 viewModel.loading, 0x2 viewModel, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 must be a PlayerDetailViewModel or the cast throws, and other ids return false.
        if (4 == variableId) {
            setViewModel((PlayerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlayerDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // setViewModel sets bit 0x2; since 0x2 & 0x7 = 0x2, the next pass re-reads loading from
        // the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading LiveData registered in executeBindings, and it is the only
                // slot.
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 stands for a change of the whole value. The 0x1 bit makes the next pass
        // re-read it, and returning true asks for that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
