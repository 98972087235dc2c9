/*
 * Stores each category list the view model emits in the fragment. When the list is not empty, it
 * shows the keyword of the category whose id is saved in preferences.
 */
package app.broadcast.setting;

import androidx.lifecycle.Observer;
import java.util.Collections;

import com.kakao.playball.domain.model.cast.Category;

import app.databinding.BroadcastSettingBinding;

import java.util.List;

public final class CategoryListObserver implements Observer<Object> {
	public final BroadcastSettingFragment fragment;
	public CategoryListObserver(BroadcastSettingFragment this_) {
		fragment = this_;
	}
	@Override
	public void onChanged(Object obj) {
		BroadcastSettingFragment this_ = fragment;
		List categories = (List) obj;
		if (categories == null) {
			// A null list is replaced with Collections.emptyList() before it is stored.
			categories = Collections.emptyList();
		}
		this_.categories = categories;
		if (!this_.categories.isEmpty()) {
			final int categoryId = ((Number) this_.getSettingPref().category().get()).intValue();
			// The saved id is mapped to a position in the new list, so the label follows the
			// stored choice.
			final int categoryIndex = Category.Companion.findIndexById(this_.categories, categoryId);
			((BroadcastSettingBinding) this_.getBinding()).textCategory.setText(this_.categories.get(categoryIndex).getKeyword());
		}
	}
}
