/*
 * Holds the two non-video rows of the live list. The header's two radio buttons pick viewer or
 * latest sort, and the loading footer binds nothing. Both extend BindableViewHolder, so
 * LiveVideoAdapter can call bind2 on them with the row's LiveListItem. The header's clicks pass
 * the choice to LiveVideoAdapter.LiveTabListener, which the fragment implements.
 */
package app.home.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.databinding.ViewholderHomeTagLiveHeaderBinding;
import app.coroutine.ViewHelper;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeLiveViewHolder extends BindableViewHolder {

    public HomeLiveViewHolder(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public static final class HeaderViewHolder extends HomeLiveViewHolder {
        @NonNull
        private final LiveVideoAdapter.LiveTabListener listener;

        @NonNull
        private final ViewholderHomeTagLiveHeaderBinding binding;

        public HeaderViewHolder(@NonNull ViewGroup parent, @NonNull LiveVideoAdapter.LiveTabListener listener) {
            // Inflates with attachToParent false, because the RecyclerView adds the row itself;
            // parent supplies the context and layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_tag_live_header, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(listener, "listener");
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n            .inflate(R.layout.viewholder_home_tag_live_header, parent, false)");
            this.listener = listener;

            // bind wraps the already inflated row without inflating it again.
            ViewholderHomeTagLiveHeaderBinding headerBinding = ViewholderHomeTagLiveHeaderBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "bind(itemView)");
            binding = headerBinding;

            // Clicks are debounced and run in the holder's own lifecycle scope, so pending clicks
            // end when the fragment moves the holder's lifecycle to DESTROYED in onDestroyView.
            ViewHelper.setDebouncedClickListenerWithScope(getButtonSortViewer(), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), new Function1<View, Unit>() {
                @Nullable
                @Override
                public Unit invoke(@NonNull View view) {
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The button is checked at once, so the header shows the tap before any reload
                    // finishes; setSortByViewer ignores a tap on the sort that is already active.
                    getButtonSortViewer().setChecked(true);
                    listener.setSortByViewer(true);
                    return Unit.INSTANCE;
                }
            });
            ViewHelper.setDebouncedClickListenerWithScope(getButtonSortLatest(), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), new Function1<View, Unit>() {
                @Nullable
                @Override
                public Unit invoke(@NonNull View view) {
                    Intrinsics.checkNotNullParameter(view, "it");
                    getButtonSortLatest().setChecked(true);
                    listener.setSortByViewer(false);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void bind2(Object obj) {
            // Any row other than a SortItem is ignored, leaving the buttons as they were.
            if (!(obj instanceof LiveListItem.SortItem)) {
                return;
            }
            RadioButton buttonSortViewer = getButtonSortViewer();
            LiveListItem.SortItem sortItem = (LiveListItem.SortItem) obj;
            // Both buttons are set from the one flag in opposite states, so exactly one is checked
            // after binding.
            buttonSortViewer.setChecked(sortItem.getSortByViewer());
            getButtonSortLatest().setChecked(!sortItem.getSortByViewer());
        }

        private final RadioButton getButtonSortViewer() {
            RadioButton radioButton = binding.buttonSortViewer;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.buttonSortViewer");
            return radioButton;
        }

        private final RadioButton getButtonSortLatest() {
            RadioButton radioButton = binding.buttonSortLatest;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.buttonSortLatest");
            return radioButton;
        }
    }

    public static final class FooterViewHolder extends HomeLiveViewHolder {

        public FooterViewHolder(@NonNull ViewGroup parent) {
            // The footer only shows the loading layout, so bind2 is empty.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_footer_loading, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullExpressionValue(this.itemView, "from(parent.context)\n            .inflate(R.layout.viewholder_footer_loading, parent, false)");
        }

        @Override
        public void bind2(Object data) {
        }
    }
}
