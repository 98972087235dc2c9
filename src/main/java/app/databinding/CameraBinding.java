/*
 * Concrete camera binding that maps the inflated layout into six slots and wraps the two stubs. On
 * each bind it only flushes the pending bindings of whichever stubs have been inflated. It binds
 * no variables of its own, so its dirty flags only record full rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.camera.CameraViewModel;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public class CameraBinding extends CameraBaseBinding {

    public CameraBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a six-slot array: slot 0 is the root, and slots 1 to 5 come from
        // viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private CameraBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (SurfaceView) bindings[1], (ChatLayout) bindings[2], (FrameLayout) bindings[5],
                (RelativeLayout) bindings[0], new androidx.databinding.ViewStubProxy((ViewStub) bindings[3]), new androidx.databinding.ViewStubProxy((ViewStub) bindings[4]));
        this.container.setTag(null);
        // Linking each stub proxy to this binding ties the binding created when the stub inflates
        // to this one.
        this.completeStub.setContainingBinding(this);
        this.controllerStub.setContainingBinding(this);
        // Storing this binding under R.id.dataBinding on the root lets later lookups from the view
        // return it.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int index, Object lis, int sub) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable id accepted; any other id returns false.
        if (4 == variableId) {
            CameraViewModel camera = (CameraViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, so only inflated stubs are
        // flushed.
        ViewDataBinding completeBinding = completeStub.getBinding();
        if (completeBinding != null) {
            completeBinding.executePendingBindings();
        }
        ViewDataBinding controllerBinding = controllerStub.getBinding();
        if (controllerBinding != null) {
            controllerBinding.executePendingBindings();
        }
    }
    // 0x2: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps view ids to their slots in the mapBindings array that the constructors consume.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.camera_surface_view, 1);
        viewIdMap.put(R.id.chat_view, 2);
        viewIdMap.put(R.id.stub_complete, 3);
        viewIdMap.put(R.id.stub_controller, 4);
        viewIdMap.put(R.id.frame_container, 5);
    }
}
