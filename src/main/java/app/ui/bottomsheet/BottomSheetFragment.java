package app.ui.bottomsheet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenex.libdchat.util.StringUtils;
import com.kakao.playball.R;

import app.databinding.DialogBottomSheetBinding;
import app.databinding.ViewholderBottomSheetListBinding;

import java.util.ArrayList;

/**
 * Shows the items list as rows with an optional title and a cancel button. A null items list shows
 * no rows.
 */
public class BottomSheetFragment extends g.d.a.f.h.e {
    public static final int DEFAULT_STATE = 0;
    public DialogBottomSheetBinding binding;
    public ArrayList<BottomSheetItem> items;

    /**
     * Every row view must contain text_view. Otherwise construction throws, naming the missing
     * resource.
     */
    public class ItemViewHolder extends RecyclerView.b0 {
        public BottomSheetItem item;
        public ViewholderBottomSheetListBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.text_view);
            if (textView != null) {
                this.binding = new ViewholderBottomSheetListBinding((LinearLayout) view, textView);
                view.setOnClickListener(new ItemClickListener(this));
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
        }
    }

    @Override
    public void H0(Bundle bundle) {
        super.H0(bundle);
        I1(DEFAULT_STATE, R.style.CustomBottomSheetStyle);
    }

    @Override
    public View L0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bottom_sheet, viewGroup, false);
        // Holds the id currently being looked up, so the exception below names the first view the
        // layout lacks.
        int i = R.id.button_cancel;
        TextView textView = (TextView) inflate.findViewById(R.id.button_cancel);
        if (textView != null) {
            LinearLayout layout = (LinearLayout) inflate;
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.text_title;
                TextView textView2 = (TextView) inflate.findViewById(R.id.text_title);
                if (textView2 != null) {
                    this.binding = new DialogBottomSheetBinding(layout, textView, layout, recyclerView, textView2);
                    Bundle arguments = this.k_2;
                    // The title row changes only when the arguments hold a non-empty "title"
                    // string. Otherwise the layout's own visibility is kept.
                    if (arguments != null) {
                        String string = arguments.getString("title");
                        if (!StringUtils.isEmpty(string)) {
                            this.binding.textTitle.setVisibility(0);
                            this.binding.textTitle.setText(string);
                        }
                    }
                    this.binding.recyclerView.setHasFixedSize(true);
                    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(e0()));
                    this.binding.recyclerView.setAdapter(new ItemAdapter());
                    this.binding.buttonCancel.setOnClickListener(new DismissClickListener(this));
                    return this.binding.rootView;
                }
            }
        }
        // Reached when cancel, list or title view is missing. The layout's root must also be a
        // LinearLayout, or the cast throws first.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public class ItemAdapter extends RecyclerView.e<RecyclerView.b0> {
        @Override
        public RecyclerView.b0 l(ViewGroup viewGroup, int i) {
            BottomSheetFragment bottomSheetFragment = BottomSheetFragment.this;
            return new ItemViewHolder(LayoutInflater.from(bottomSheetFragment.e0()).inflate(R.layout.viewholder_bottom_sheet_list, viewGroup, false));
        }

        /**
         * A null items list counts as empty, so no row is bound against it.
         */
        @Override
        public int f() {
            ArrayList<BottomSheetItem> list = BottomSheetFragment.this.items;
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void j(RecyclerView.b0 holder, int i) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The item is stored on the holder so a click reports the item currently shown in that
            // row.
            BottomSheetItem bottomSheetItem = BottomSheetFragment.this.items.get(i);
            itemViewHolder.item = bottomSheetItem;
            itemViewHolder.a_4.setSelected(bottomSheetItem.selected);
            itemViewHolder.binding.textView.setText(bottomSheetItem.title);
            // The compound drawable is set only for items that have an icon.
            if (bottomSheetItem.icon != null) {
                itemViewHolder.binding.textView.setCompoundDrawablesWithIntrinsicBounds(bottomSheetItem.icon, (Drawable) null, (Drawable) null, (Drawable) null);
            }
        }
    }
}
