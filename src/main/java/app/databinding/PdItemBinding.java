/*
 * Binds one channel row. The state model supplies the level icon, live visibility, profile image,
 * the channelName and pdName texts and the subscriber count, and a click on controlLayout reports
 * that model to the options listener. Three dirty bits drive executeBindings: 0x1 for a new state
 * model, 0x2 for a new listener and 0x4 for a full rebind. View updates run for 0x1 or 0x4, while
 * the click listener is attached only on 0x4. Because the listener is read at click time, a
 * listener change alone updates nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listener.PositionClickListener;
import app.alarm.coroutine.AlarmItem;
import app.alarm.coroutine.AlarmListAdapter;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PdLevelIconBinder;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.PDLevel;

public class PdItemBinding extends app.databinding.PlayerControlBaseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Only the thumbnail frame is found by ID, at slot 7. Slots 0 to 6 are matched by layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_thumb, 7);
    }
    // views
    public final View.OnClickListener mCallback2;

    public PdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 8 covers indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the layout tags mapBindings matched, so these views carry no binding tags once
        // bound.
        this.controlLayout.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.closeButton.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener for the life of the binding, created after super returns so it can hold
        // this binding as its callback.
        this.mCallback2 = new PositionClickListener(this, 0x1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only one inside both masks executeBindings
                // tests (0x5 and 0x4).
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
        // Id 2 takes the state model and id 3 the listener. Values of the wrong type fail the cast
        // with ClassCastException, and other ids return false.
        if (2 == variableId) {
            setStateModel((AlarmItem.ChannelItem) variable);
        }
        else if (3 == variableId) {
            setOptionsModel((AlarmListAdapter.AlarmItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateModel(AlarmItem.ChannelItem stateModel) {
        this.mStateModel = stateModel;
        synchronized(this) {
            // Bit 0x1 falls inside the view-update mask 0x5, so the next pass rereads every field
            // of the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOptionsModel(AlarmListAdapter.AlarmItemListener optionsModel) {
        this.mOptionsModel = optionsModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks executeBindings tests (0x2 & 0x5 = 0, 0x2 & 0x4 =
            // 0), so this only schedules an empty pass. The new listener still works because
            // onItemClick reads mOptionsModel.
            mDirtyFlags |= 0x2L;
        }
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
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when stateModel is null: no level, not live, no image URL, count 0 and
        // null texts. These are still pushed into the views, so a cleared model overwrites the
        // previous row's values.
        boolean stateModelLive = false;
        String stateModelPdName = null;
        String stateModelChannelName = null;
        int stateModelSubscriberCount = 0;
        PDLevel stateModelPdLevel1 = null;
        AlarmItem.ChannelItem stateModel = this.mStateModel;
        String stateModelImageUrl = null;

        // 0x5 means the state model changed (0x1) or a full rebind is due (0x4). For example,
        // right after construction dirty is 0x4, and 0x4 & 0x5 = 0x4, so the fields are read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (stateModel != null) {
                    stateModelPdLevel1 = stateModel.pdLevel;
                    stateModelLive = stateModel.live;
                    stateModelImageUrl = stateModel.imageUrl;
                    stateModelSubscriberCount = stateModel.subscriberCount;
                    stateModelChannelName = stateModel.channelName;
                    stateModelPdName = stateModel.pdName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because the same listener instance serves every
            // later model and listener.
            this.controlLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each view receives one model field: nextButton the level icon, prevButton the live
            // visibility, closeButton the profile image, timeText and titleText the two names, and
            // durationText the subscriber count.
            PdLevelIconBinder.setLevelIcon(this.nextButton, stateModelPdLevel1);
            ViewExtensionsKt.setVisibleAnimated(this.prevButton, stateModelLive, null);
            app.util.PlayBallUtils.loadProfileImage(this.closeButton, stateModelImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stateModelChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateModelPdName);
            app.util.PlayBallUtils.setViewCount(this.durationText, stateModelSubscriberCount);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // optionsModel != null
        boolean optionsModelJavaLangObjectNull = false;
        // optionsModel != null ? 1 : 0
        int optionsModelJavaLangObjectNull1 = 0;
        // Both models are read at click time, so the click always uses the latest ones. stateModel
        // may be null and is passed on as is.
        AlarmListAdapter.AlarmItemListener optionsModel = this.mOptionsModel;
        AlarmItem.ChannelItem stateModel = this.mStateModel;

        optionsModelJavaLangObjectNull = (optionsModel) != (null);
        if (optionsModelJavaLangObjectNull) {
            optionsModelJavaLangObjectNull1 = 1;
        }
        if (optionsModelJavaLangObjectNull1 != 0) {

            // The position and the clicked view are ignored. Without a listener the click does
            // nothing.
            optionsModel.onChannelClick(stateModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
