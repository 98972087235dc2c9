package unnamed;

import android.view.View;

import app.databinding.ChannelDetailBaseBinding;
import app.tracking.ext.BindingHostFragment;
import app.modules.main.ui.channel.ChannelHomeFragment;
import com.kakao.playball.ui.channel.ChannelHomeViewModel;

/**
 * Click handler for ChannelHomeFragment. Kind 0 reloads the first channel data, kind 1 works on
 * the binding, and kinds 2 and 3 open the share and more menus.
 */
public final class ChannelClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ChannelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                ChannelHomeViewModel.loadFirstChannelData$default(((ChannelHomeFragment) target).getChannelViewModel(), 0L, 1);
                return;
            case 1: {
                BindingHostFragment fragment = (ChannelHomeFragment) target;
                // getBinding() is cast to ChannelDetailBaseBinding, so kind 1 only works when the
                // fragment's binding is of that type. Otherwise the cast throws.
                int requestFlag = ChannelHomeFragment.REQUEST_FLAG;
                ((ChannelDetailBaseBinding) fragment.getBinding()).recyclerView.p0(0);
                ((ChannelDetailBaseBinding) fragment.getBinding()).appBar.d(true, true, true);
            }
            return;
            case 2: {
                ChannelHomeFragment homeFragment = (ChannelHomeFragment) target;
                int requestFlag = ChannelHomeFragment.REQUEST_FLAG;
                homeFragment.showShareMenu();
            }
            return;
            case 3: {
                ChannelHomeFragment homeFragment = (ChannelHomeFragment) target;
                int requestFlag = ChannelHomeFragment.REQUEST_FLAG;
                homeFragment.showMoreMenu();
            }
            return;
            default: {
                // Any kind outside 0..3 throws NullPointerException on click.
                throw null;
            }
        }
    }
}
