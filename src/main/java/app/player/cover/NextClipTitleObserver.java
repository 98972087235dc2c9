/*
 * Sets the recommendation description text of a VodControllerView from a list update, using the
 * string resource of the first item when that item is a HeaderItem.
 */
package app.player.cover;

import androidx.lifecycle.Observer;

import app.player.detail.list.ListItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link VodControllerView}에 목록 헤더 제목 등록용
 */
public final class NextClipTitleObserver implements Observer<List<?>> {
    public final VodControllerView owner;

    public NextClipTitleObserver(VodControllerView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(List<?> list) {
        final List<?> items = list;
        Intrinsics.checkNotNullExpressionValue(items, "list");
        // An empty list, or a first item of another type, leaves the text as it was; a null list
        // fails the check above.
        final ListItem.HeaderItem headerItem = CollectionsKt.firstOrNull(items) instanceof ListItem.HeaderItem ? (ListItem.HeaderItem) CollectionsKt.firstOrNull(items) : null;
        if (headerItem == null) {
            return;
        }
        owner.binding.textRecommendDesc.setText(headerItem.sectionTitleRes);
    }
}
