/*
 * Shows the broadcast setting dialog, where a channel and category are chosen, a title is edited
 * and a broadcast is started. Channel and category lists come from a view model shared with the
 * host activity. The two list observers push these lists into this fragment, and they also pick
 * the selected channel and fill the views. Button clicks go through BroadcastSettingClickAction
 * and ChannelMenuClickListener. Picker results return through onActivityResult, which saves the
 * chosen index to preferences. Titles are stored per channel id, the channel index per user id,
 * and there is a single stored category id.
 */
package app.broadcast.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.analytics.tracking.CompositeTracker;
import app.tracking.AnalyticsScreen;
import app.glide.CircleCropRequestManager;
import app.ads.LoadingHolders;
import app.core.main.common.listener.ScreenRunnable;
import app.databinding.BroadcastSettingBinding;
import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.broadcast.setting.dialog.BroadcastTermsDialogFragment;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;
import app.ui.dialog.MessageDialog;
import app.util.ViewUtils;
import app.coroutine.ViewHelper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.channel.Channel;

import java.util.ArrayList;
import java.util.List;

@AnalyticsScreen(actionName = "방송 설정 페이지 조회",
		pageName = "broadcast_setting",
		section = "broadcast")
public final class BroadcastSettingFragment extends BaseInjectFragment implements ScreenRunnable {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Replaced whole by ChannelListObserver; picker indexes from request code 18 point into it.
	 */
	public List<Channel> channels = new ArrayList<>();

	/**
	 * Replaced by CategoryListObserver; positions in the category picker index into it.
	 */
	public List<Category> categories = new ArrayList<>();

	/**
	 * These collaborators must be set before onViewCreated, which calls
	 * badKeywordManager.update(), and before any click or result handler runs.
	 */
	public AuthPrefs authPref;
	public SettingPrefs settingPref;
	public BadKeywordManager badKeywordManager;
	public CompositeTracker tracker;
	public LoadingHolders imageLoadingDelegator;

	/**
	 * Null until a non-empty channel list arrives or a channel is picked. Handlers that use it
	 * check for null, except where it is passed as a dialog argument.
	 */
	public Channel selectedChannel;
	public MessageDialog playballMessageDialog;

	public final AuthPrefs getAuthPref() {
		return authPref;
	}

	public final LoadingHolders getImageLoadingDelegator() {
		return imageLoadingDelegator;
	}

	public final MessageDialog getPlayballMessageDialog() {
		return playballMessageDialog;
	}

	public final SettingPrefs getSettingPref() {
		return settingPref;
	}

	public final CompositeTracker getTracker() {
		return tracker;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a page view on every resume, not only the first.
		getTracker().logPage(getTrackingTitle(), getTrackingId(), getTrackingName(), null);
	}

	@Override
	public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		return (BroadcastSettingBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_broadcast_setting, container, false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The back key goes to the host activity's onBackPressed once, on release. The key is
		// consumed, so the dialog's own handling does not also run.
		dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					requireActivity().onBackPressed();
				}
				return true;
			}
			return false;
		});
		// Resize mode makes the window resize when the soft keyboard shows.
		final Window window = dialog.getWindow();
		if (null != window) {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Frameless style with no title bar. It is set in onCreate so it applies before the dialog
		// is created.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoTitleDialog);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results that carry data are handled. When the extras are missing, the
		// index defaults to -1 and the name to an empty string.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (null == data) {
			return;
		}

		final int selected = data.getIntExtra("RESULT_SELECT", -1);
		String name = data.getStringExtra("RESULT_NAME");
		if (name == null)
			name = "";

		switch (requestCode) {
			case 17:
				getTracker().logClick(getTrackingTitle(), getTrackingId(), "category", "apply", "카테고리 변경 적용", null, null);
				if (selected > -1) {
					// Example: picking position 2 stores categories.get(2).getId() and shows the
					// returned name.
					final int id = categories.get(selected).getId();
					getSettingPref().category().set(id);
					((BroadcastSettingBinding) getBinding()).textCategory.setText(name);
				}
				break;
			case 18:
				getTracker().logClick(getTrackingTitle(), getTrackingId(), "channel", "apply", "채널 변경 적용", null, null);
				// The index is bounds-checked before use, so an out-of-range index leaves the
				// current channel in place.
				if (selected > -1 && channels.size() - 1 >= selected) {
					selectedChannel = channels.get(selected);
				}
				// A missing selection (-1) is not stored: it would break the channel list later.
				if (selected > -1)
					getSettingPref().channelSetting(((Number) getAuthPref().userId().get()).longValue()).set(selected);
				// Refreshes the title and profile from the current channel even if the selection
				// did not change; a null channel is ignored.
				updateChannelView(selectedChannel);
				break;
			default:
				break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The channel name, its help text and the channel image all share one listener with action
		// 0.
		final View.OnClickListener onViewClick = new ChannelMenuClickListener(0, this);
		ViewUtils.setOnClickListeners(onViewClick, new View[]{
			((BroadcastSettingBinding) getBinding()).textChannelName,
			((BroadcastSettingBinding) getBinding()).textChannelNameHelp,
			((BroadcastSettingBinding) getBinding()).imageChannel});

		((BroadcastSettingBinding) getBinding()).buttonBack.setOnClickListener(new ChannelMenuClickListener(1, this));
		((BroadcastSettingBinding) getBinding()).editTitle.addTextChangedListener(new KeywordTextWatcher(this));
		((BroadcastSettingBinding) getBinding()).textGuide.setOnClickListener(new ChannelMenuClickListener(2, this));

		// view model shared with the activity, looked up in its store by the default key
		final FragmentActivity activity = requireActivity();
		final ViewModelStore store = activity.getViewModelStore();
		final ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
		final String canonicalName = BroadcastViewModel.class.getCanonicalName();
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
		// An existing instance of the right type under the key is reused; otherwise the factory
		// creates one and stores it there.
		BroadcastViewModel viewModel = new ViewModelProvider(store, factory).get(key, BroadcastViewModel.class);
		viewModel.categoryLiveData.observe(this, new CategoryListObserver(this));
		viewModel.channelLiveData.observe(this, new ChannelListObserver(this));
		// Called once per view creation; the start action asks the same manager whether a title is
		// allowed.
		badKeywordManager.update();

		final BroadcastSettingBinding binding = (BroadcastSettingBinding) getBinding();
		// Turning off horizontal scrolling and allowing unlimited lines lets a long title wrap
		// onto more lines.
		binding.editTitle.setHorizontallyScrolling(false);
		binding.editTitle.setMaxLines(Integer.MAX_VALUE);
		binding.editTitle.setOnFocusChangeListener((v, hasFocus) -> {
			if (v.getId() == R.id.edit_title && hasFocus) {
				getTracker().logClick(getTrackingTitle(), getTrackingId(), "title", null, "제목 변경 영역 터치", null, null);
			}
		});
		// Each debounced click is bound to this fragment's lifecycle scope. Ids 0 to 3 select
		// close, start, category and settings in BroadcastSettingClickAction.
		ViewHelper.setDebouncedClickListenerWithScope(binding.buttonClose, LifecycleOwnerKt.getLifecycleScope(this), new BroadcastSettingClickAction(0, this));
		ViewHelper.setDebouncedClickListenerWithScope(binding.buttonStart, LifecycleOwnerKt.getLifecycleScope(this), new BroadcastSettingClickAction(1, this));
		ViewHelper.setDebouncedClickListenerWithScope(binding.containerCategory, LifecycleOwnerKt.getLifecycleScope(this), new BroadcastSettingClickAction(2, this));
		ViewHelper.setDebouncedClickListenerWithScope(binding.containerSetting, LifecycleOwnerKt.getLifecycleScope(this), new BroadcastSettingClickAction(3, this));

	}

	public final void openBroadcastTerms() {
		// Does nothing while the fragment has no activity.
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		// The terms dialog is shown through the activity's support fragment manager and receives
		// the selected channel, which may be null.
		final FragmentManager fm = activity.getSupportFragmentManager();
		final Channel channel =  selectedChannel;
		final Bundle data = new Bundle();
		data.putParcelable("ARGUMENT_CHANNEL", channel);

		final BroadcastTermsDialogFragment frag = new BroadcastTermsDialogFragment();
		frag.setArguments(data);
		frag.show(fm, "FRAGMENT_STACK_BROADCAST_TERMS");
	}

	/**
	 * Fills the title field with the title stored for this channel's id, then sets the channel
	 * name and profile image.
	 */
	public final void updateChannelView(Channel channel) {
		if (channel == null) {
			return;
		}
		((BroadcastSettingBinding) getBinding()).editTitle.setText(getSettingPref().titleOf(channel.getId()).get());
		((BroadcastSettingBinding) getBinding()).textChannelName.setText(channel.getName());
		// A missing skin or an empty profile URL shows the error drawable directly. Otherwise the
		// image loads cropped to a circle, with the next holder's drawable as placeholder and the
		// error drawable on failure.
		if (channel.getChannelSkinData() != null) {
			final  String profileUrl = channel.getChannelSkinData() == null ? null : channel.getChannelSkinData().getProfileImageUrl();
			final boolean emptyUrl = profileUrl == null || profileUrl.length() == 0;
			if (emptyUrl) {
				((BroadcastSettingBinding) getBinding()).imageChannel.setImageDrawable(getImageLoadingDelegator().errorProfileDrawable);
			} else {
				final LoadingHolders.Holder holder = this.getImageLoadingDelegator().nextProfileHolder();
				((CircleCropRequestManager) Glide.with(this))
					.load(profileUrl)
					.dontAnimate()
					.placeholder(holder.drawable)
					.error(this.getImageLoadingDelegator().errorProfileDrawable)
					.circleCrop()
					.into(((BroadcastSettingBinding) getBinding()).imageChannel);
			}
		} else {
			((BroadcastSettingBinding) getBinding()).imageChannel.setImageDrawable(getImageLoadingDelegator().errorProfileDrawable);
		}
	}

	@Override
	public void run() {
	}
}
