/*
 * Abstract data-binding base for the broadcast terms dialog. It stores ten view references and
 * declares setVm, which a concrete subclass must implement to receive the view model. The static
 * inflate method obtains an instance through DataBindingUtil, which picks the concrete class
 * registered for the layout.
 */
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
 * Abstract base for the broadcast terms dialog (dialog_broadcast_terms). It exposes its views and
 * takes a nullable view model.
 */
public abstract class DialogBroadcastTermsBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAG = 0;

	/**
	 * Every view is stored as
	 * given.
	 */
	public DialogBroadcastTermsBinding(final Object bindingComponent, final View root,
			final int localFieldCount, final ImageView buttonBack,
			final TextView buttonStartBroadcast, final LinearLayout rootLayout,
			final NestedScrollView scrollViewTerms, final TextView textBroadcastTerms,
			final TextView textBroadcastTermsDetail, final TextView textRewardTerms,
			final TextView textRewardTermsDesc, final TextView textToughTerms,
			final TextView textToughTermsDesc) {
		// localFieldCount sizes the ViewDataBinding table of observed fields that the subclass
		// will register.
		super(bindingComponent, root, localFieldCount);
		this.buttonBack = buttonBack;
		this.buttonStartBroadcast = buttonStartBroadcast;
		this.rootLayout = rootLayout;
		this.scrollViewTerms = scrollViewTerms;
		this.textBroadcastTerms = textBroadcastTerms;
		this.textRewardTerms = textRewardTerms;
		this.textRewardTermsDesc = textRewardTermsDesc;
		this.textToughTerms = textToughTerms;
		this.textToughTermsDesc = textToughTermsDesc;
		// textBroadcastTermsDetail is the sixth parameter but is assigned last. Every field is
		// final, so each must be assigned exactly once here or the class will not compile.
		this.textBroadcastTermsDetail = textBroadcastTermsDetail;
	}

	/** Inflates dialog_broadcast_terms through the data-binding mapper (BroadcastTermsBinding). */
	public static DialogBroadcastTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// The generic result is cast to this type on return, so a layout not bound to this class
		// would throw ClassCastException here.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.kakao.playball.R.layout.dialog_broadcast_terms, root, attachToRoot);
	}

	/**
	 * Null is accepted here.
	 */
	public abstract void setVm(
			@Nullable final BroadcastSettingViewModel viewModel);

	/**
	 * Ten view fields, declared after the methods. All are final and filled only by the
	 * constructor.
	 */
	@NonNull
	public final ImageView buttonBack;
	@NonNull
	public final TextView textToughTerms;
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final TextView textBroadcastTerms;
	@NonNull
	public final TextView textToughTermsDesc;
	@NonNull
	public final TextView textRewardTerms;
	@NonNull
	public final NestedScrollView scrollViewTerms;
	@NonNull
	public final TextView textRewardTermsDesc;
	@NonNull
	public final TextView buttonStartBroadcast;
	@NonNull
	public final TextView textBroadcastTermsDetail;
}
