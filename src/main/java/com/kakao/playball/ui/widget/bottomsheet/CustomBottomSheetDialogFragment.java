/*
 * A bottom-sheet dialog that lists BottomSheetItem rows, with an optional title and a cancel
 * button. newInstance stores the title in the arguments Bundle and passes the list through
 * setItems. onCreateView then binds the views and fills the RecyclerView. A row tap goes to
 * BottomSheetWrapper.performClick, which runs the shared listener and dismisses the sheet. The
 * cancel button only dismisses the sheet.
 */
package com.kakao.playball.ui.widget.bottomsheet;

import app.ui.bottomsheet.BottomSheetItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlenex.libdchat.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kakao.playball.R;

import java.util.ArrayList;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final String ARGUMENT_TITLE = "title";

    @BindView(R.id.text_title) public TextView textTitle;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Held only in this field and not in the arguments Bundle. The adapter treats null as an empty
     * list.
     */
    public ArrayList<BottomSheetItem> items;

    public static CustomBottomSheetDialogFragment newInstance(ArrayList<BottomSheetItem> items) {
        // A null title leaves the title view as the layout defines it.
        return newInstance(null, items);
    }

    public static CustomBottomSheetDialogFragment newInstance(String title, ArrayList<BottomSheetItem> items) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_TITLE, title);

        CustomBottomSheetDialogFragment fragment = new CustomBottomSheetDialogFragment();
        fragment.setArguments(args);
        fragment.setItems(items);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_sheet, container, false);
        // Binding must come before initView, which reads textTitle and recyclerView.
        ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        if( getArguments() != null ) {
            String title = getArguments().getString(ARGUMENT_TITLE);
            // The title view is made visible only for a non-empty title. Otherwise it keeps the
            // layout's own visibility.
            if( !StringUtils.isEmpty(title) ) {
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(title);
            }
        }

        // Tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new Adapter());
    }

    public void setItems(ArrayList<BottomSheetItem> items) {
        this.items = items;
    }

    @OnClick(R.id.button_cancel)
    public void onClickDim() {
        // Dismisses without calling the click listener, so the wrapper's static listener stays set
        // until its next dismiss or show.
        dismiss();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view) public TextView textView;

        public BottomSheetItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // Reads the field at tap time because a recycled holder gets a new item in bind.
                // Before the first bind it is null, and the tap is ignored.
                BottomSheetItem current = item;
                if( current != null ) {
                    BottomSheetWrapper.performClick(current.id);
                }
            });
        }

        public void bind(BottomSheetItem item) {
            this.item = item;
            // The selected state comes from the menu item's checked flag.
            itemView.setSelected(item.selected);
            this.textView.setText(item.title);
            if( item.icon != null ) {
                this.textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            } else {
                // Clears any icon left over from the item this recycled holder showed before.
                this.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        public Adapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for layout params but does not attach, because the
            // RecyclerView attaches rows itself.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.viewholder_bottom_sheet_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

}
