/*
 * Shared, stateless click listener that calls notifySelected on the clicked view. Any view other
 * than an EmoticonView makes the cast throw.
 */
package app.chat.history.view;

import android.view.View;

import com.kakao.emoticon.ui.widget.EmoticonView;

public final class EmoticonViewClickListener implements View.OnClickListener {
	public static final EmoticonViewClickListener INSTANCE;

	static {
		INSTANCE = new EmoticonViewClickListener();
	}

	@Override
	public final void onClick(View view) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
		((EmoticonView)view).notifySelected();
	}
}
