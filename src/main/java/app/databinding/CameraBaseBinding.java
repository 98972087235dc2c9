/*
 * Abstract data binding for the camera screen. It holds the preview surface, the chat view, the
 * root container and two ViewStubProxy wrappers whose layouts are inflated later. A concrete
 * subclass maps the inflated views and passes them to this constructor, which stores them as
 * public final fields for callers.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

public abstract class CameraBaseBinding extends ViewDataBinding {

    public final SurfaceView cameraSurface;
    public final ChatLayout chatView;
    public final RelativeLayout container;
    public final androidx.databinding.ViewStubProxy completeStub;
    public final androidx.databinding.ViewStubProxy controllerStub;


    public CameraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView cameraSurface,
        ChatLayout chatView, FrameLayout frameContainer, RelativeLayout relativeLayout,
        androidx.databinding.ViewStubProxy completeStub, androidx.databinding.ViewStubProxy controllerStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraSurface = cameraSurface;
        this.chatView = chatView;
        // The RelativeLayout argument, not the FrameLayout one, becomes the container field.
        this.container = relativeLayout;
        this.completeStub = completeStub;
        this.controllerStub = controllerStub;
    }

    public static final int DEFAULT_INDEX = 0;

}
