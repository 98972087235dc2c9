/*
 * Runs one of four button actions on the broadcast setting screen, chosen by an integer id fixed
 * at construction. Close posts an event on the bus, and start checks the title and then branches
 * on the network type. The other two open a category picker or the settings dialog. Each branch
 * casts the held object to BroadcastSettingFragment and reads its binding, preferences and
 * selected channel. The category picker reports back to that fragment's onActivityResult under
 * request code 17.
 */
package app.broadcast.setting;

import android.content.res.Configuration;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import app.event.bus.RxBus;
import app.databinding.BroadcastSettingBinding;
import app.tracking.ext.TrackingExtensionsKt;
import app.model.result.Sentinel;
import app.broadcast.setting.dialog.BroadcastSettingDialog;
import app.broadcast.setting.dialog.ItemSelectDialog;
import app.ui.dialog.MessageDialog;
import app.util.NetworkStateMonitor;
import app.util.ToastUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handling for the broadcast setting buttons; {@link #clickId} selects the action.
 */
public final class BroadcastSettingClickAction extends Lambda<Unit> implements Function1<View, Unit> {

	/** 0 posts an event, 1 checks the title and starts, 2 opens the category list, 3 opens the settings. */
	public final int clickId;
	/** The {@link BroadcastSettingFragment} the action works on. */
	public final Object fragment;

	public BroadcastSettingClickAction(int clickId, Object clickListener) {
		super(1);
		this.clickId = clickId;
		this.fragment = clickListener;
	}

	@Override
	public final Unit invoke(View view) {
		final int key = clickId;
		if (key == 0) {
			RxBus.post(new Sentinel());
			return Unit.INSTANCE;
		} else if (key == 1) {
			// A trimmed title that is empty shows an error toast. A title the keyword manager
			// rejects clears the stored title for the selected channel and shows a toast. An
			// accepted title is stored under the channel id before the network check.
			final BroadcastSettingFragment frag = (BroadcastSettingFragment) fragment;
			String title = ((BroadcastSettingBinding) frag.getBinding()).editTitle.getText().toString();
			// trims characters up to ' ' from both ends
			int len = title.length() - 1;
			// Example: for "  ab " len starts at 4 and start moves past the two spaces to 2, where
			// end flips. len then drops to 3 at the trailing space, and the loop breaks at 'b',
			// giving subSequence(2, 4) = "ab". For a title of only spaces, start passes len and
			// the result is empty.
			int start = 0;
			boolean end = false;
			while (start <= len) {
				final boolean isEmpty =  title.charAt(end ? len : start) <= 32;
				if (!end) {
					if (!isEmpty) {
						end = true;
					} else {
						start += 1;
					}
				} else {
					if (!isEmpty) {
						break;
					}
					len -= 1;
				}
			}
			String trimmed = title.subSequence(start, len + 1).toString();
			boolean empty = trimmed.length() == 0;
			if (empty) {
				ToastUtils.showResToastDefault(R.string.broadcast_setting_error_empty_title, 0, 2);

			} else if (!frag.badKeywordManager.isAllowed(trimmed)) {
				final Channel channel = frag.selectedChannel;
				if (channel != null) {
					frag.getSettingPref().titleOf(channel.getId()).set("");
				}
				ToastUtils.showResToastDefault(R.string.chat_prohibit_keyword_message, 0, 2);

			} else {
				final Channel channel = frag.selectedChannel;
				if (channel != null) {
					frag.getSettingPref().titleOf(channel.getId()).set(trimmed);
				}
				final NetworkStateMonitor.NetworkType networkType = NetworkStateMonitor.currentNetworkType;
				// On mobile data the user must confirm first. The positive button opens the terms
				// through TermsDialogClickListener, while the negative button and cancel only
				// dismiss. A network type other than the three checked does nothing.
				if (networkType == NetworkStateMonitor.NetworkType.MOBILE) {
					// The same dialog instance is reused, so one that is already showing is
					// dismissed before it is rebuilt.
					if (frag.getPlayballMessageDialog().isShowing()) {
						frag.getPlayballMessageDialog().dismiss();
					}
					final MessageDialog dialog = frag.getPlayballMessageDialog();
					final ContextWrapper context =  frag.componentContext;
					MessageDialog.Builder builder = new MessageDialog.Builder(context);
					builder.title = frag.getString(R.string.alert);
					builder.message =  frag.getString(R.string.broadcast_alert_lte);
					builder.cancelable = false;
					String positiveText = frag.getString(R.string.broadcast_alert_positive_default);
					TermsDialogClickListener listener = new TermsDialogClickListener(frag);
					builder.positiveText = positiveText;
					builder.positiveListener = listener;
					builder.negativeText = frag.getString(R.string.cancel);
					builder.negativeListener = DismissClickListener.DISMISS;
					builder.cancelListener = DismissOnCancelListener.INSTANCE;
					dialog.showWithBuilder(builder);

				} else if (networkType == NetworkStateMonitor.NetworkType.NONE) {
					if (frag.getPlayballMessageDialog().isShowing()) {
						frag.getPlayballMessageDialog().dismiss();
					}
					// Without a connection, only a notice with a single dismissing button is shown
					// and nothing starts.
					final MessageDialog dialog = frag.getPlayballMessageDialog();
					final ContextWrapper context =  frag.componentContext;
					final MessageDialog.Builder builder = new MessageDialog.Builder(context);
					builder.title = frag.getString(R.string.alert);
					final String messageText = frag.getString(R.string.broadcast_alert_not_connected);
					builder.message = messageText;
					builder.cancelable = false;
					final String positiveText = frag.getString(R.string.broadcast_alert_positive_default);
					builder.positiveText = positiveText;
					builder.positiveListener = DismissClickListener.DISMISS_ALT;
					dialog.showWithBuilder(builder);
				} else if (networkType == NetworkStateMonitor.NetworkType.WIFI) {
					// On Wi-Fi the terms dialog opens directly, with no prompt.
					frag.openBroadcastTerms();
				}
			}
			return Unit.INSTANCE;
		} else if (key == 2) {
			final BroadcastSettingFragment frag = (BroadcastSettingFragment) fragment;
			frag.getTracker().logClick(TrackingExtensionsKt.sectionOrUndefined(frag), TrackingExtensionsKt.pageNameOrUndefined(frag), "category", "change", "카테고리 변경 메뉴 클릭", null, null);
			// The picker opens preselected at the position of the stored category id among the
			// loaded categories.
			int selectedCategoryId = ((Number) frag.getSettingPref().category().get()).intValue();
			int selectedIndex = Category.Companion.findIndexById(frag.categories, selectedCategoryId);
			ArrayList items = new ArrayList();
			// Labels are the second component of each category, in list order, so picker positions
			// match indexes into frag.categories.
			for (Category category : frag.categories) {
				items.add(category.component2());
			}
			boolean isPortrait = frag.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			final Bundle args = new Bundle();
			args.putBoolean("ARGUMENT_IS_PORTRAIT", isPortrait);
			args.putStringArrayList("ARGUMENT_ITEMS", new ArrayList<>(items));
			args.putInt("ARGUMENT_SELECT", selectedIndex);
			args.putInt("ARGUMENT_REQUEST_CODE", 17);
			args.putBoolean("ARGUMENT_HIDE_CANCEL", false);
			final ItemSelectDialog dialog = new ItemSelectDialog();
			dialog.setArguments(args);
			// The picker answers through its target fragment (onActivityResult, case 17).
			dialog.setTargetFragment(frag, 17);
			dialog.show(frag.getParentFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY");
			return Unit.INSTANCE;
		} else if (key == 3) {
			final BroadcastSettingFragment frag = (BroadcastSettingFragment) fragment;
			frag.getTracker().logClick(TrackingExtensionsKt.sectionOrUndefined(frag), TrackingExtensionsKt.pageNameOrUndefined(frag), "setting", "change", "방송 설정하기 메뉴 클릭", null, null);
			boolean isPortrait = frag.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			final Channel channel = frag.selectedChannel;
			final Bundle args = new Bundle();
			// The selected channel may still be null if no channel list has arrived yet.
			args.putParcelable("ARGUMENT_IS_CHANNEL", channel);
			args.putBoolean("ARGUMENT_IS_PORTRAIT_AND_START_SETTING", isPortrait);
			final BroadcastSettingDialog dialog = new BroadcastSettingDialog();
			dialog.setArguments(args);
			dialog.show(frag.getParentFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE");
			return Unit.INSTANCE;

		} else {
			// Only ids 0 to 3 are handled; any other id throws.
			throw new NullPointerException();
		}

	}
}
