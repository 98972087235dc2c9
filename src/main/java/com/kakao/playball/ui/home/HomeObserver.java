/*
 * Observer for HomeActivity whose kind, fixed at construction, picks the reaction to an event. The
 * value is cast to Unit and not otherwise used. Kind 0 puts a PlayerFragment into
 * frame_home_player when the activity has none. Kinds 1 and 2 show the same event-push consent
 * dialog through the activity's MessageDialog and differ only in the listener class on its
 * buttons. Kind 3 builds and shows a one-button login advice dialog directly.
 */
package com.kakao.playball.ui.home;

import android.app.Activity;

import com.kakao.playball.R;

import app.ui.dialog.MessageDialog;
import app.home.NoOpClickListener;
import app.player.ui.PlayerFragment;
import kotlin.Unit;

import java.util.Objects;

public final class HomeObserver implements androidx.lifecycle.Observer<Object> {

    public final int kind;
    public final Object target;

    public HomeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch(kind) {
            case 0: {
                // The cast makes a non-Unit value throw ClassCastException, even though the value
                // is not used.
                Unit unit = (Unit) t;
                HomeActivity homeActivity = (HomeActivity) target;

                int requestCode = HomeActivity.REQUEST_CODE;
                // The null check stops repeated events from replacing a player fragment that
                // getPlayerFragment already returns.
                if (homeActivity.getPlayerFragment() == null) {
                    androidx.fragment.app.FragmentManager fm = homeActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.frame_home_player, new PlayerFragment(), "FRAGMENT_STACK_PLAYER");
                    // commitAllowingStateLoss lets the replace run even after the activity's state
                    // has been saved. The change is then lost if that saved state is restored.
                    transaction.commitAllowingStateLoss();
                }
            }
            break;
            case 1: {
                Unit unit = (Unit) t;
                HomeActivity homeActivity = (HomeActivity) target;
                int requestCode = HomeActivity.REQUEST_CODE;
                MessageDialog messageDialog = homeActivity.getMessageDialog();
                int messageFlag = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder = new MessageDialog.Builder(homeActivity);
                builder.title = homeActivity.getString(R.string.alert);
                builder.message = homeActivity.getString(R.string.alarm_alert_event_receive_agree_message);
                // With both cancel flags false, the dialog is set up to close only through its
                // agree or disagree button.
                builder.cancelable = false;
                builder.cancelableOnBack = false;
                String buttonText = homeActivity.getString(R.string.alarm_alert_agree);
                // Each button gets its own HomeDialogListener instance, told apart only by kind: 0
                // for agree and 1 for disagree.
                HomeDialogListener homeDialogListener = new HomeDialogListener(0, homeActivity);
                builder.positiveText = buttonText;
                builder.positiveListener = homeDialogListener;
                buttonText = homeActivity.getString(R.string.alarm_alert_disagree);
                homeDialogListener = new HomeDialogListener(1, homeActivity);
                builder.negativeText = buttonText;
                builder.negativeListener = homeDialogListener;
                // Shown through the activity's shared MessageDialog, unlike kind 3, which shows a
                // dialog it builds itself.
                messageDialog.showWithBuilder(builder);
            }
            break;
            case 2: {
                Unit unit = (Unit) t;
                HomeActivity homeActivity = (HomeActivity) target;
                int requestCode = HomeActivity.REQUEST_CODE;
                MessageDialog messageDialog = homeActivity.getMessageDialog();
                int messageFlag = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder = new MessageDialog.Builder(homeActivity);
                builder.title = homeActivity.getString(R.string.alert);
                builder.message = homeActivity.getString(R.string.alarm_alert_event_receive_agree_message);
                builder.cancelable = false;
                builder.cancelableOnBack = false;
                String buttonText = homeActivity.getString(R.string.alarm_alert_agree);
                // HomeDialogClickListener kind 0 registers the client with the consent and kind 1 without.
                HomeDialogClickListener homeDialogClickListener = new HomeDialogClickListener(0, homeActivity);
                builder.positiveText = buttonText;
                builder.positiveListener = homeDialogClickListener;
                buttonText = homeActivity.getString(R.string.alarm_alert_disagree);
                homeDialogClickListener = new HomeDialogClickListener(1, homeActivity);
                builder.negativeText = buttonText;
                builder.negativeListener = homeDialogClickListener;
                messageDialog.showWithBuilder(builder);
            }
            break;
            case 3: {
                Unit unit = (Unit) t;
                Activity homeActivity = (HomeActivity) target;
                int requestCode = HomeActivity.REQUEST_CODE;
                // A null target passes the cast, so requireNonNull is the step that makes a null
                // target fail here.
                Objects.requireNonNull(homeActivity);
                int messageFlag = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder = new MessageDialog.Builder(homeActivity);
                builder.title = homeActivity.getString(R.string.add_kakao_talk_channel);
                builder.message = homeActivity.getString(R.string.login_kakao_account_advice);
                String buttonText = homeActivity.getString(R.string.player_alert_positive_default);
                // The single button's listener is the shared NoOpClickListener, so pressing it
                // runs no app action.
                NoOpClickListener noOpClickListener = NoOpClickListener.INSTANCE;
                builder.positiveText = buttonText;
                builder.positiveListener = noOpClickListener;
                // Created and shown directly instead of through getMessageDialog.
                builder.create().show();
            }
            break;
            default: {
                // Any kind outside 0 to 3 throws a NullPointerException.
                throw new NullPointerException();
            }
        }
    }
}
