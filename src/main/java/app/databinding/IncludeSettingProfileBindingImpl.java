/*
 * Shows two pieces of settings data: the current value of the view model's timerTextLive LiveData
 * in titleThree, and its appVersion string in titleFour. Setting the view model, a LiveData change
 * and invalidateAll each raise a bit in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the text views they touch.
 * The LiveData is observed through local field slot 0, whose changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;

public class IncludeSettingProfileBindingImpl extends SettingBindingBase {

    /**
     * Lists the views that have ids but no binding tags, with their slots 3 to 11 in the bindings
     * array; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_app_info_title, 3);
        sViewsWithIds.put(R.id.layout_setting_lte, 4);
        sViewsWithIds.put(R.id.text_setting_lte, 5);
        sViewsWithIds.put(R.id.layout_setting_timer, 6);
        sViewsWithIds.put(R.id.layout_alarm_set, 7);
        sViewsWithIds.put(R.id.layout_setting_quality, 8);
        sViewsWithIds.put(R.id.version_check_btn, 9);
        sViewsWithIds.put(R.id.text_title_update, 10);
        sViewsWithIds.put(R.id.badge_update, 11);
    }

    // views
    public final LinearLayout rootLayout;

    public IncludeSettingProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private IncludeSettingProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 11, 7, 4, 8, 6, 3, 5, 1, 10, 9, 2, and that order must
        // match the base's parameter order. The 1 is the count of observed local fields, which is
        // only the timer LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleThree.setTag(null);
        this.titleFour.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit raised while this method runs
        // is kept for the next pass rather than wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;

        String viewModelAppVersion = null;
        String viewModelTimerTextLiveValue = null;
        LiveData<String> viewModelTimerTextLive = null;
        // 0x7 means any change. Example: a LiveData update sets only 0x1, which passes this check
        // and the titleThree check but fails both 0x6 checks, so appVersion is not read and
        // titleFour is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timerTextLive
                    viewModelTimerTextLive = viewModel.timerTextLive;
                }
                // Called even when the LiveData is null, so the observed slot always follows the
                // current view model.
                updateLiveDataRegistration(0, viewModelTimerTextLive);


                if (viewModelTimerTextLive != null) {
                    // read viewModel.timerTextLive.getValue()
                    viewModelTimerTextLiveValue = viewModelTimerTextLive.getValue();
                }

                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.appVersion;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleThree, viewModelTimerTextLiveValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleFour, viewModelAppVersion);
        }
    }

    // dirty flags: 0x1 viewModel.timerTextLive, 0x2 viewModel, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 rather than or-ing, because 0x4 alone passes both
                // the 0x7 and the 0x6 masks.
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
        // 4 is the viewModel id, the same one setViewModel passes to notifyPropertyChanged; any
        // other id returns false because this binding has no such variable.
        if (4 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerTextLive((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerTextLive(LiveData<String> ViewModelTimerTextLive, int fieldId) {
        // fieldId 0 stands for the whole object changing, which is how a LiveData change arrives.
        // Raising 0x1 and returning true marks the binding dirty, so only titleThree is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
