package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

/**
 * Abstract base for the broadcast setting dialog. It exposes its views and takes a nullable view
 * model.
 */
public abstract class BroadcastSettingBinding2 extends ViewDataBinding {

	public static final int DEFAULT_FLAG = 0;

	/**
	 * extraText is taken as an argument but no field holds it; every other view is stored as
	 * given.
	 */
	public BroadcastSettingBinding2(final Object bindingComponent, final View root,
			final int localFieldCount, final ImageView backButton,
			final TextView titleText, final LinearLayout contentLayout,
			final NestedScrollView scrollView, final TextView descriptionText,
			final TextView extraText, final TextView infoText,
			final TextView saveButton, final TextView cancelButton,
			final TextView hintText) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.scrollView = scrollView;
		this.descriptionText = descriptionText;
		this.infoText = infoText;
		this.saveButton = saveButton;
		this.cancelButton = cancelButton;
		this.hintText = hintText;
	}

	/**
	 * Null is accepted here.
	 */
	public abstract void setViewModel(
			@Nullable final BroadcastSettingViewModel viewModel);

	@NonNull
	public final ImageView backButton;
	@NonNull
	public final TextView cancelButton;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView infoText;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final TextView saveButton;
	@NonNull
	public final TextView titleText;
}
