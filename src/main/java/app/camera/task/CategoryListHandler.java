/*
 * Success callback for loading categories. It copies the received list into a mutable list and
 * publishes that copy to the broadcast view model's category LiveData.
 */
package app.camera.task;

import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.ui.camera.CameraViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListHandler extends Lambda<Unit> implements Function1<List<? extends Category>, Unit> {

  public final CameraViewModel model;

  public CategoryListHandler(CameraViewModel model) {
    super(1);
    this.model = model;
  }

  // Always publishes at least one entry, using the empty category as a placeholder.
  @Override
  public Unit invoke(List<? extends Category> raw) {
    // A null input becomes a new empty list, and an empty list then gets the placeholder. For
    // example, null yields [empty], [] yields [empty], and [a, b] yields a copy [a, b].
    List<Category> categories;
    if (raw == null) {
      categories = null;
    } else {
      // toMutableList makes a copy, so adding the placeholder never changes the caller's list.
      categories = CollectionsKt.toMutableList(raw);
    }
    if (categories == null) {
      categories = new ArrayList<>();
    }
    if (categories.isEmpty()) {
      categories.add(Category.Companion.empty());
    }
    model.getBroadcastViewModel().categoryLiveData.setValue(categories);
    return Unit.INSTANCE;
  }
}
