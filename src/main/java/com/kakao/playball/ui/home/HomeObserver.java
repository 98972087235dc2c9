package com.kakao.playball.ui.home;

import android.app.Activity;

import com.kakao.playball.R;

import app.ui.dialog.MessageDialog;
import app.home.NoOpClickListener;
import app.player.ui.PlayerFragment;
import kotlin.Unit;

import java.util.Objects;

/**
 * Observer for HomeActivity events. The kind selects one of: adding the player fragment, one of
 * two event-alarm consent dialogs, or a channel notice dialog. The observed value is cast to Unit
 * and otherwise unused.
 */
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
                Unit unit0 = (Unit) t;
                HomeActivity homeActivity = (HomeActivity) target;

                int requestCode = HomeActivity.REQUEST_CODE;
                // Guarded so that a later event adds nothing while getPlayerFragment() still
                // returns a fragment.
                if (homeActivity.getPlayerFragment() == null) {
                    androidx.fragment.app.FragmentManager fm = homeActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.frame_home_player, new PlayerFragment(), "FRAGMENT_STACK_PLAYER");
                    transaction.commitAllowingStateLoss();
                }
            }
            break;
            case 1: {
                Unit unit1 = (Unit) t;
                HomeActivity homeActivity1 = (HomeActivity) target;
                int requestCode1 = HomeActivity.REQUEST_CODE;
                MessageDialog messageDialog1 = homeActivity1.getMessageDialog();
                int messageFlag1 = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder1 = new MessageDialog.Builder(homeActivity1);
                builder1.title = homeActivity1.getString(R.string.alert);
                builder1.message = homeActivity1.getString(R.string.alarm_alert_event_receive_agree_message);
                // Both cancel flags are false, leaving the answer to the agree and disagree
                // buttons.
                builder1.cancelable = false;
                builder1.cancelableOnBack = false;
                String string1 = homeActivity1.getString(R.string.alarm_alert_agree);
                // Kind 1 wires HomeDialogListener while kind 2 wires HomeDialogClickListener. Text
                // and flags are otherwise identical between the two kinds.
                HomeDialogListener homeDialogListener1 = new HomeDialogListener(0, homeActivity1);
                builder1.positiveText = string1;
                builder1.positiveListener = homeDialogListener1;
                string1 = homeActivity1.getString(R.string.alarm_alert_disagree);
                homeDialogListener1 = new HomeDialogListener(1, homeActivity1);
                builder1.negativeText = string1;
                builder1.negativeListener = homeDialogListener1;
                messageDialog1.showWithBuilder(builder1);
            }
            break;
            case 2: {
                Unit unit2 = (Unit) t;
                HomeActivity homeActivity2 = (HomeActivity) target;
                int requestCode2 = HomeActivity.REQUEST_CODE;
                MessageDialog messageDialog2 = homeActivity2.getMessageDialog();
                int messageFlag2 = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder2 = new MessageDialog.Builder(homeActivity2);
                builder2.title = homeActivity2.getString(R.string.alert);
                builder2.message = homeActivity2.getString(R.string.alarm_alert_event_receive_agree_message);
                builder2.cancelable = false;
                builder2.cancelableOnBack = false;
                String string2 = homeActivity2.getString(R.string.alarm_alert_agree);
                // HomeDialogClickListener kind 0 registers the client with the consent and kind 1 without.
                HomeDialogClickListener homeDialogClickListener2 = new HomeDialogClickListener(0, homeActivity2);
                builder2.positiveText = string2;
                builder2.positiveListener = homeDialogClickListener2;
                string2 = homeActivity2.getString(R.string.alarm_alert_disagree);
                homeDialogClickListener2 = new HomeDialogClickListener(1, homeActivity2);
                builder2.negativeText = string2;
                builder2.negativeListener = homeDialogClickListener2;
                messageDialog2.showWithBuilder(builder2);
            }
            break;
            case 3: {
                Unit unit3 = (Unit) t;
                Activity homeActivity3 = (HomeActivity) target;
                int requestCode3 = HomeActivity.REQUEST_CODE;
                // A null target throws here before any dialog is built.
                Objects.requireNonNull(homeActivity3);
                int messageFlag3 = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder3 = new MessageDialog.Builder(homeActivity3);
                builder3.title = homeActivity3.getString(R.string.add_kakao_talk_channel);
                builder3.message = homeActivity3.getString(R.string.login_kakao_account_advice);
                String string3 = homeActivity3.getString(R.string.player_alert_positive_default);
                NoOpClickListener noOpClickListener3 = NoOpClickListener.INSTANCE;
                builder3.positiveText = string3;
                builder3.positiveListener = noOpClickListener3;
                // This dialog is built and shown directly, not through the activity's
                // MessageDialog as in kinds 1 and 2. Its only button is wired to
                // NoOpClickListener.
                builder3.create().show();
            }
            break;
            default: {
                // Any kind outside 0..3 throws NullPointerException.
                throw new NullPointerException();
            }
        }
    }
}
