/*
 * Function reference bound to a MyFragment that switches the settings button icon between the
 * "new" variant and the plain one, based on the boolean it receives.
 */
package app.ui.my;

import app.databinding.MyFragmentBinding;
import app.tracking.ext.BindingHostFragment;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowNewBadgeFunction extends FunctionReferenceImpl implements Function1 {
    public ShowNewBadgeFunction(MyFragment myFragment) {
        super(1, myFragment, MyFragment.class, "showNewBadge", "showNewBadge(Z)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        Boolean bool = (Boolean) arg;
        // Unboxing here throws on a null argument, so callers must pass true or false.
        boolean hasNewBadge = bool;
        BindingHostFragment fragment = (MyFragment) this.receiver;
        int i = MyFragment.DEFAULT_INDEX;
        ((MyFragmentBinding) fragment.getBinding()).buttonSetting
                .setImageResource(hasNewBadge ? R.drawable.selector_icon_setting_new : R.drawable.selector_icon_setting);
        return Unit.INSTANCE;
    }
}
