/*
 * Bottom sheet dialog that shows an optional title, a list of BottomSheetItems and a cancel
 * button. onCreate applies the custom style, and onCreateView binds the views by hand and wires
 * the adapter and listeners. The items field must be set before the list lays out, because the
 * adapter reads it directly and treats null as an empty list. Taps on an item go to
 * ItemClickListener, which reads the holder's current item, and the cancel button dismisses the
 * sheet through DismissClickListener.
 */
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zenlenex.libdchat.util.StringUtils;
import com.kakao.playball.R;

import app.databinding.DialogBottomSheetBinding;
import app.databinding.ViewholderBottomSheetListBinding;

import java.util.ArrayList;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * 0 is DialogFragment's STYLE_NORMAL value, passed as the style in onCreate.
     */
    public static final int DEFAULT_STATE = 0;
    public DialogBottomSheetBinding binding;
    public ArrayList<BottomSheetItem> items;

    /**
     * Row holder whose item field is set on each bind and read on click.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public BottomSheetItem item;
        public ViewholderBottomSheetListBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            // If the row layout lacks text_view, construction throws a NullPointerException naming
            // that resource.
            TextView textView = (TextView) view.findViewById(R.id.text_view);
            if (textView != null) {
                this.binding = new ViewholderBottomSheetListBinding((LinearLayout) view, textView);
                // One listener is attached per holder at creation; it reads item at click time, so
                // a recycled holder reports the item it currently shows.
                view.setOnClickListener(new ItemClickListener(this));
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DEFAULT_STATE, R.style.CustomBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bottom_sheet, viewGroup, false);
        // i tracks the id being looked up so the final exception names the first view that was
        // missing.
        int i = R.id.button_cancel;
        TextView textView = (TextView) inflate.findViewById(R.id.button_cancel);
        if (textView != null) {
            // The inflated root must be a LinearLayout; it fills both the root and the layout
            // slots of the binding.
            LinearLayout layout = (LinearLayout) inflate;
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.text_title;
                TextView titleText = (TextView) inflate.findViewById(R.id.text_title);
                if (titleText != null) {
                    this.binding = new DialogBottomSheetBinding(layout, textView, layout, recyclerView, titleText);
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        String string = arguments.getString("title");
                        // The title is shown only for a non-empty "title" argument; otherwise its
                        // visibility stays as the layout sets it.
                        if (!StringUtils.isEmpty(string)) {
                            this.binding.textTitle.setVisibility(View.VISIBLE);
                            this.binding.textTitle.setText(string);
                        }
                    }
                    this.binding.recyclerView.setHasFixedSize(true);
                    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    this.binding.recyclerView.setAdapter(new ItemAdapter());
                    this.binding.buttonCancel.setOnClickListener(new DismissClickListener(this));
                    return this.binding.rootView;
                }
            }
        }
        // Reached only when one of the three required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            BottomSheetFragment bottomSheetFragment = BottomSheetFragment.this;
            return new ItemViewHolder(LayoutInflater.from(bottomSheetFragment.getContext()).inflate(R.layout.viewholder_bottom_sheet_list, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            ArrayList<BottomSheetItem> list = BottomSheetFragment.this.items;
            if (list != null) {
                return list.size();
            }
            // A null items list shows as an empty sheet instead of failing.
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // items is non-null here because a null list yields a count of 0 and nothing is bound.
            BottomSheetItem bottomSheetItem = BottomSheetFragment.this.items.get(i);
            itemViewHolder.item = bottomSheetItem;
            // The item's selected flag becomes the row view's selected state.
            itemViewHolder.itemView.setSelected(bottomSheetItem.selected);
            itemViewHolder.binding.textView.setText(bottomSheetItem.title);
            // The compound drawable is set for items that have an icon and cleared for the rest.
            if (bottomSheetItem.icon != null) {
                itemViewHolder.binding.textView.setCompoundDrawablesWithIntrinsicBounds(bottomSheetItem.icon, (Drawable) null, (Drawable) null, (Drawable) null);
            } else {
                itemViewHolder.binding.textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }
        }
    }
}
