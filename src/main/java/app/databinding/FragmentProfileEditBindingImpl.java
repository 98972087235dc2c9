/*
 * Binds the profile edit screen to a ProfileEditViewModel whose LiveData fields drive the name
 * field, labels, several visibilities and the save and cancel controls. setViewModel and
 * invalidateAll mark bits in dirtyFlags; executeBindings reads each LiveData whose bit is set,
 * registers for its updates and pushes the values into views; onFieldChange sets the matching bit
 * when a registered LiveData changes. The name field is two-way: a text watcher installed on the
 * first full pass writes typed text back into nameInputText. Two small action classes carry the
 * view model into click listeners.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.kakao.playball.R;
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentProfileEditBindingImpl extends ProfileEditBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Attached to nameInput by the 256 branch of executeBindings; with no view model the edit is
     * dropped, and a null Editable becomes a null value.
     */
    public androidx.databinding.InverseBindingListener inverseBindingListener = new androidx.databinding.InverseBindingListener() {
        // Two-way binding of the name field: its text goes back into the view model's nameInputText.
        @Override
        public void onChange() {
            ProfileEditViewModel viewModel = FragmentProfileEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.nameInputText.setValue(nameInput.getText() == null ? null : nameInput.getText().toString());
            }
        }
    };
    public final ConstraintLayout rootLayout;
    /**
     * Created on first need and reused; each view model change only repoints its viewModel field.
     */
    public RemoveImageAction removeImageAction;
    public ConfirmAction confirmAction;
    /**
     * Bits 1 to 64 follow LiveData slots 0 to 6 (nameLabelText, cancelLabelText, cancelVisible,
     * emailVisible, nicknameEnabled, editMode, nameInputText), 128 marks a new view model and 256
     * a full invalidation.
     */
    public long dirtyFlags;

    static  {
        // mapBindings stores the views with these ids in slots 9, 10 and 11, which the constructor
        // reads back.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 9);
        viewIndexes.put(R.id.profile_user_image_view, 10);
        viewIndexes.put(R.id.line1, 11);
    }

    public FragmentProfileEditBindingImpl(DataBindingComponent dVar, View view) {
        // Twelve slots and no include layouts, hence the null include table.
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 12, null, viewIndexes));
    }

    private FragmentProfileEditBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        // 7 is the count of LiveData slots used by updateLiveDataRegistration and onFieldChange;
        // each cast must match the slot mapBindings filled.
        super(dVar, view, 7, (TextInputEditText) bindings[4], (TextView) bindings[5], (View) bindings[11], (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[6], (ImageView) bindings[10], (ScrollView) bindings[9], (TextView) bindings[2], (TextView) bindings[7], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.nicknameLabel.setTag(null);
        this.emailLabel.setTag(null);
        this.saveText.setTag(null);
        this.cancelText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            // Reading and clearing under the lock lets changes during the pass queue another pass.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditViewModel profileEditViewModel = this.viewModel;
        ConfirmAction confirmAction2;
        InputFilter[] inputFilterArr;
        RemoveImageAction removeImageAction2;
        String str;
        Boolean bool;
        Boolean bool2;
        boolean t;
        String str5;
        String str4;
        boolean z2;
        Boolean bool3;
        // 511 covers all nine bits; when nothing is pending every value stays null or false and
        // none of the guarded view updates below run.
        if ((511 & j2) != 0) {
            // 384 is 128 | 256, so actions and input filters are refreshed only for a new view
            // model or a full pass, and only when a view model exists; otherwise they stay null
            // and the click listeners below are cleared.
            if ((j2 & 384) != 0 && profileEditViewModel != null) {
                confirmAction2 = this.confirmAction;
                if (confirmAction2 == null) {
                    confirmAction2 = new ConfirmAction();
                    this.confirmAction = confirmAction2;
                }
                confirmAction2.viewModel = profileEditViewModel;
                inputFilterArr = profileEditViewModel.inputFilters;
                removeImageAction2 = this.removeImageAction;
                if (removeImageAction2 == null) {
                    removeImageAction2 = new RemoveImageAction();
                    this.removeImageAction = removeImageAction2;
                }
                removeImageAction2.viewModel = profileEditViewModel;
            } else {
                confirmAction2 = null;
                inputFilterArr = null;
                removeImageAction2 = null;
            }
            // Each LiveData block tests its own bit plus 384; 385 is 384 | 1, so nameLabelText is
            // re-read when it changed or when the view model or whole binding did.
            // updateLiveDataRegistration points slot 0 at the current LiveData, or clears it when
            // that is null.
            if ((j2 & 385) != 0) {
                LiveData<String> liveData = profileEditViewModel != null ? profileEditViewModel.nameLabelText : null;
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((j2 & 386) != 0) {
                LiveData<String> liveData2 = profileEditViewModel != null ? profileEditViewModel.cancelLabelText : null;
                updateLiveDataRegistration(1, liveData2);
                str4 = liveData2 != null ? liveData2.getValue() : null;
            } else {
                str4 = null;
            }
            if ((j2 & 388) != 0) {
                LiveData<Boolean> liveData3 = profileEditViewModel != null ? profileEditViewModel.cancelVisible : null;
                updateLiveDataRegistration(2, liveData3);
                bool = liveData3 != null ? liveData3.getValue() : null;
            } else {
                bool = null;
            }
            if ((j2 & 392) != 0) {
                LiveData<Boolean> liveData4 = profileEditViewModel != null ? profileEditViewModel.emailVisible : null;
                updateLiveDataRegistration(3, liveData4);
                bool2 = liveData4 != null ? liveData4.getValue() : null;
            } else {
                bool2 = null;
            }
            if ((j2 & 400) != 0) {
                LiveData<Boolean> liveData5 = profileEditViewModel != null ? profileEditViewModel.nicknameEnabled : null;
                updateLiveDataRegistration(4, liveData5);
                // safeUnbox turns a null Boolean into false, so a missing value disables
                // nicknameLabel.
                t = ViewDataBinding.safeUnbox(liveData5 != null ? liveData5.getValue() : null);
            } else {
                t = false;
            }
            if ((j2 & 416) != 0) {
                LiveData<Boolean> liveData6 = profileEditViewModel != null ? profileEditViewModel.editMode : null;
                updateLiveDataRegistration(5, liveData6);
                bool3 = liveData6 != null ? liveData6.getValue() : null;
                // The inverse of editMode with null read as false: editMode true gives false, null
                // or false gives true.
                z2 = !ViewDataBinding.safeUnbox(bool3);
            } else {
                bool3 = null;
                z2 = false;
            }
            // 448 is 384 | 64, the nameInputText bit.
            if ((j2 & 448) != 0) {
                LiveData liveData7 = profileEditViewModel != null ? profileEditViewModel.nameInputText : null;
                updateLiveDataRegistration(6, liveData7);
                str5 = liveData7 != null ? (String) liveData7.getValue() : null;
            } else {
                str5 = null;
            }
        } else {
            str4 = null;
            str5 = null;
            bool3 = null;
            confirmAction2 = null;
            inputFilterArr = null;
            bool = null;
            bool2 = null;
            str = null;
            t = false;
            z2 = false;
            removeImageAction2 = null;
        }
        if ((448 & j2) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // text the inverse listener just stored is not written back over the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, str5);
        }
        if ((384 & j2) != 0) {
            EditText editText = this.nameInput;
            // Throws if nameInput is null; a null filter array leaves the field's current filters
            // in place.
            Intrinsics.checkNotNullParameter(editText, "<this>");
            if (inputFilterArr != null) {
                editText.setFilters(inputFilterArr);
            }
            final RemoveImageAction removeImage = removeImageAction2;
            final ConfirmAction confirm = confirmAction2;
            // profileImage runs RemoveImageAction and nicknameLabel runs ConfirmAction; with no
            // view model both listeners become null. The finals exist because lambdas need
            // effectively final locals.
            this.profileImage.setOnClickListener(removeImage == null ? null : v -> removeImage.invoke());
            this.nicknameLabel.setOnClickListener(confirm == null ? null : v -> confirm.invoke());
        }
        // 256 alone: the watcher is attached only on a full invalidation, such as the
        // constructor's, not on each view model change.
        if ((256 & j2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.inverseBindingListener);
        }
        if ((j2 & 385) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, str);
        }
        if ((j2 & 400) != 0) {
            this.nicknameLabel.setEnabled(t);
        }
        if ((j2 & 416) != 0) {
            // editMode drives three views: nicknameLabel gets its inverse while saveText and
            // toolbar get editMode itself, passed as a Boolean that may be null.
            ViewExtensionsKt.setVisibleAnimated(this.nicknameLabel, z2, null);
            ViewExtensionsKt.setVisibleAnimated(this.saveText, bool3, null);
            ViewExtensionsKt.setVisibleAnimated(this.toolbar, bool3, null);
        }
        if ((j2 & 392) != 0) {
            ViewExtensionsKt.setVisibleAnimated(this.emailLabel, bool2, null);
        }
        if ((j2 & 386) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, str4);
        }
        if ((j2 & 388) != 0) {
            ViewExtensionsKt.setVisibleAnimated(this.cancelText, bool, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings here, so this binding's own flags decide.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 drops older bits; 256 is inside every mask executeBindings tests, so a
            // full pass refreshes everything.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot i sets 1 << i for whole-object changes; for example editMode in slot 5 sets 32, and
        // 32 & 416 is nonzero, so the next pass redoes the three visibility updates. Other field
        // ids return false.
        switch (i) {
            case 0: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 4 is the viewModel variable id; other ids return false.
        if (4 != i) {
            return false;
        }
        setViewModel((ProfileEditViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(ProfileEditViewModel profileEditViewModel) {
        this.viewModel = profileEditViewModel;
        synchronized (this) {
            // 128 lies inside every LiveData mask, so a new view model re-reads and re-registers
            // all seven LiveData fields and rebuilds the actions.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Click handler for profileImage: passes the view model's completeSource to the trigger helper
     * and returns null for Unit. executeBindings sets viewModel before attaching it.
     */
    public static class RemoveImageAction implements Function0<Unit> {
        public ProfileEditViewModel viewModel;

        @Override
        public Unit invoke() {
            PlayBallUtils.trigger(this.viewModel.completeSource);
            return null;
        }
    }

    /**
     * Click handler for nicknameLabel, following the same pattern with finishSource.
     */
    public static class ConfirmAction implements Function0<Unit> {
        public ProfileEditViewModel viewModel;

        @Override
        public Unit invoke() {
            PlayBallUtils.trigger(this.viewModel.finishSource);
            return null;
        }
    }
}
