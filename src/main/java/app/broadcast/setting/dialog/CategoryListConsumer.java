/*
 * Observes a category list, stores it on the owning dialog, and finds the index of the category
 * whose id matches the saved category preference. That index decides whether the category label
 * gets updated.
 */
package app.broadcast.setting.dialog;

import com.kakao.playball.domain.model.cast.Category;

import app.databinding.ChannelSettingBinding;

import java.util.List;

public final class CategoryListConsumer implements androidx.lifecycle.Observer<Object> {
    public final BroadcastSettingDialog owner;

    @Override
    public void onChanged(Object categoryList) {
        List list = (List) categoryList;
        // A null list becomes an empty one, so the lookup and the size check below still run
        // without failing.
        if (list == null) {
            list = java.util.Collections.emptyList();
        }
        BroadcastSettingDialog categories = this.owner;
        categories.categories = list;
        int id = ((Number) categories.getSettingPref().category().get()).intValue();
        // findIndexById may give an index outside the list, for example when the saved id is not
        // present, and the bounds check below catches that.
        this.owner.categoryIndex = Category.Companion.findIndexById(list, id);
        ChannelSettingBinding binding = this.owner.binding;
        // An empty list, or an index outside it, leaves the category text as it was.
        if (this.owner.categoryIndex >= 0 && this.owner.categoryIndex < list.size()) {
            binding.textCategory.setText(((Category) list.get(this.owner.categoryIndex)).getKeyword());
        }
    }

    public CategoryListConsumer(BroadcastSettingDialog broadcastSettingDialog) {
        this.owner = broadcastSettingDialog;
    }
}
