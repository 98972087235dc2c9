/*
 * Error callback for loading categories. Whatever the Throwable, it publishes a one-element list
 * holding the empty category to the broadcast view model, so the category list still has an entry
 * after a failure.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;

import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.ui.camera.CameraViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CategoryErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

  public final CameraViewModel model;

  public CategoryErrorHandler(CameraViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Unit invoke(Throwable error) {
    BroadcastViewModel broadcastViewModel = model.getBroadcastViewModel();
    // listOf gives a read-only one-element list, unlike the mutable copy that CategoryListHandler
    // publishes on success.
    List categories = CollectionsKt.listOf(Category.Companion.empty());
    broadcastViewModel.categoryLiveData.setValue(categories);
    return Unit.INSTANCE;
  }
}
