/*
 * Shows a list of strings as a single-choice dialog that slides up from the bottom in portrait or
 * in from the right in landscape, over a dim view that fades in. onCreate turns the arguments into
 * ItemSelect rows and the starting index in select; onInitView then builds the list, fills it and
 * starts the open animation. Tapping a row moves the check mark and updates select. Save, cancel,
 * dim and back all go through close, which animates the content out and, only after that animation
 * ends, reports to a parent fragment's onActivityResult under the given request code before
 * dismissing.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.camera.model.ItemSelect;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentModule;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentPresenterImpl;
import com.kakao.playball.ui.camera.setting.DaggerBroadcastSettingFragmentComponent;
import com.kakao.playball.ui.ticker.MarginItemDecoration;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemSelectDialogFragment extends BaseDialogFragment {

    /**
     * Extra keys in the Intent given to the parent fragment when save is pressed: the chosen index
     * and that item's text.
     */
    public static final String RESULT_NAME = "RESULT_NAME";
    public static final String RESULT_SELECT = "RESULT_SELECT";
    /**
     * Argument keys written by newInstance; initArguments reads all but the last, which onInitView
     * reads.
     */
    public static final String ARGUMENT_IS_PORTRAIT = "ARGUMENT_IS_PORTRAIT";
    public static final String ARGUMENT_ITEMS = "ARGUMENT_ITEMS";
    public static final String ARGUMENT_SELECT = "ARGUMENT_SELECT";
    public static final String ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE";
    public static final String ARGUMENT_HIDE_CANCEL = "ARGUMENT_HIDE_CANCEL";

    /**
     * Pixel height the list is fixed to in portrait once there are more than five items.
     */
    @BindDimen(R.dimen.dialog_item_select_max_height)
    public int maxHeight;
    /**
     * Horizontal distance in pixels the landscape content starts from when opening and slides back
     * to when closing.
     */
    @BindDimen(R.dimen.dialog_item_select_landscape_width)
    public int landscapeWidth;
    @BindDimen(R.dimen.dimen_size_5dp)
    public int margin5dp;

    @BindView(R.id.container_content)
    public View containerContent;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.view_dim)
    public View viewDim;
    @BindView(R.id.button_cancel)
    public TextView buttonCancel;
    @BindView(R.id.button_save)
    public TextView buttonSave;
    @BindView(R.id.divider1)
    public View divider;

    @Inject
    public BroadcastSettingFragmentPresenterImpl presenter;

    public CategoryRecyclerViewAdapter adapter;
    public CategorySection section;
    /**
     * Rows built once in initArguments; the section gets its own list holding these same objects,
     * so a flag changed here is seen when a row is rebound.
     */
    public List<ItemSelect> items = Lists.newArrayList();
    /**
     * Index of the checked row; stays -1 when there are no arguments or a negative index was
     * passed, meaning nothing is checked.
     */
    public int select = -1;
    public int requestCode = -1;
    public boolean isPortrait = false;
    /**
     * Set on the first close so a second back key or click during the exit animation does not
     * start it again.
     */
    public boolean isClosing = false;
    /**
     * Set in onAttach; a result is sent only when this is true.
     */
    public boolean isAttachFromFragment = false;
    /**
     * Set only by the save button; picks RESULT_OK over RESULT_CANCELED when closing.
     */
    public boolean isSaved = false;

    /**
     * The list is copied into an ArrayList because Bundle stores only that type. With hideCancel
     * true, the save button reads done and cancel and its divider are hidden.
     */
    public static DialogFragment newInstance(boolean isPortrait, List<String> items, int select,
                                             int requestCode, boolean hideCancel) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_IS_PORTRAIT, isPortrait);
        bundle.putStringArrayList(ARGUMENT_ITEMS, new ArrayList<>(items));
        bundle.putInt(ARGUMENT_SELECT, select);
        bundle.putInt(ARGUMENT_REQUEST_CODE, requestCode);
        bundle.putBoolean(ARGUMENT_HIDE_CANCEL, hideCancel);

        DialogFragment fragment = new ItemSelectDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, so the layout's own dim and content views make up the whole visible dialog.
        setStyle(STYLE_NO_FRAME, R.style.NoTitleDialog);

        // Read here so isPortrait, select and items are already set when onInitView builds the
        // list from them.
        initArguments();
    }

    private void initArguments() {
        // Without arguments the defaults stand: landscape layout, no rows and select -1.
        if (getArguments() == null) return;

        isPortrait = getArguments().getBoolean(ARGUMENT_IS_PORTRAIT);
        select = getArguments().getInt(ARGUMENT_SELECT);
        requestCode = getArguments().getInt(ARGUMENT_REQUEST_CODE);

        ArrayList<String> arrayList = getArguments().getStringArrayList(ARGUMENT_ITEMS);

        if (arrayList != null) {
            // An index past the end falls back to the first row; for example 3 items with select 5
            // gives select 0. A negative index is kept as is.
            if (select >= arrayList.size()) {
                select = 0;
            }

            for (int i = 0; i < arrayList.size(); i++) {
                // Only the row whose index equals select starts checked.
                items.add(new ItemSelect(arrayList.get(i), i == select));
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return isPortrait ? R.layout.fragment_broadcast_setting_item_select :
                R.layout.fragment_broadcast_setting_item_select_land;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        // Builds the component from the application component and a module given this fragment,
        // then injects the presenter and tracker fields.
        DaggerBroadcastSettingFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .broadcastSettingFragmentModule(new BroadcastSettingFragmentModule(this))
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Back goes through close so the exit animation runs and a result is sent; returning true
        // stops the dialog's own back handling. The listener may fire for both key down and key
        // up, which isClosing absorbs.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                close();
                return true;
            }
            return false;
        });

        return dialog;
    }

    @Override
    public void onInitView(View view) {
        boolean hideCancel = getArguments().getBoolean(ARGUMENT_HIDE_CANCEL, false);

        buttonSave.setText(hideCancel ? R.string.done : R.string.apply);
        buttonCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        divider.setVisibility(hideCancel ? View.GONE : View.VISIBLE);

        // Only portrait with more than five rows is capped; for example 6 rows fix the list to
        // maxHeight, while 5 keep the layout's own height.
        if (isPortrait && items.size() > 5) {
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            lp.height = maxHeight;
            recyclerView.setLayoutParams(lp);
        }

        adapter = new CategoryRecyclerViewAdapter(view.getContext());
        // Row clicks come back with the adapter position and go to onItemClick.
        section = new CategorySection(isPortrait, position -> onItemClick(position));
        adapter.addSection(section);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // No item animator, so the two rows refreshed by onItemClick are redrawn without a change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new MarginItemDecoration(margin5dp, 0, 0, true));
        // The rows must be in place before open measures the content height in portrait.
        setItems(items);

        open();
    }

    @Override
    public void onUnInitView() {

    }

    @Override
    public void bindingPresenter() {

    }

    @Override
    public void unBindingPresenter() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // True only when shown by a child fragment manager; when hosted by an activity no result
        // is sent.
        isAttachFromFragment = getParentFragment() != null;
    }

    @OnClick({R.id.button_save, R.id.button_cancel, R.id.view_dim})
    public void onClickButtons(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                // Falls through on purpose: save marks the choice as kept, then closes like cancel
                // and the dim view do.
                isSaved = true;
            case R.id.button_cancel:
            case R.id.view_dim:
                close();
                break;
        }
    }

    private void setItems(List<ItemSelect> items) {
        // The section copies the references into its own list, then the whole list is redrawn.
        section.setItems(items);
        adapter.notifyDataSetChanged();

        // Posted so the scroll runs after the list has laid out its rows.
        recyclerView.post(() -> recyclerView.scrollToPosition(select));
    }

    private void open() {
        containerContent.clearAnimation();
        ViewPropertyAnimator animator = containerContent.animate();

        if (isPortrait) {
            // In portrait the content is measured with at most the screen width and unbounded
            // height to know its height before layout; it starts that far down and slides to 0.
            containerContent.measure(View.MeasureSpec.makeMeasureSpec(
                    getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED);
            containerContent.requestLayout();
            containerContent.setTranslationY(containerContent.getMeasuredHeight());
            animator.translationY(0);
        } else {
            containerContent.setTranslationX(landscapeWidth);
            animator.translationX(0);
        }

        // Content and dim both fade to full opacity over 200 ms while the content slides.
        animator.alpha(1).setDuration(200).start();

        viewDim.clearAnimation();
        viewDim.animate().alpha(1).setDuration(200).start();
    }

    private void close() {
        // A repeated call while already closing does nothing.
        if (isClosing) return;

        isClosing = true;
        containerContent.clearAnimation();
        ViewPropertyAnimator animator = containerContent.animate();

        if (isPortrait) {
            containerContent.measure(View.MeasureSpec.makeMeasureSpec(
                    getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED);
            containerContent.requestLayout();
            // Slides back down by the measured height in portrait, or right by landscapeWidth in
            // landscape.
            animator.translationY(containerContent.getMeasuredHeight());
        } else {
            animator.translationX(landscapeWidth);
        }

        animator.alpha(1).setDuration(200)
                .withEndAction(() -> {
                    if (isAttachFromFragment) {
                        if (isSaved && select >= 0) {
                            Intent intent = new Intent();
                            intent.putExtra(RESULT_SELECT, select);
                            intent.putExtra(RESULT_NAME, items.get(select).getName());
                            if (getParentFragment() != null) {
                                getParentFragment().onActivityResult(requestCode, Activity.RESULT_OK, intent);
                            }
                        } else {
                            if (getParentFragment() != null) {
                                getParentFragment().onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                            }
                        }
                    }

                    // Dismissed after the result is delivered, whether or not a parent fragment
                    // exists.
                    dismiss();
                })
                .start();

        viewDim.clearAnimation();
        // The dim view fades out over the same 200 ms as the content slides away.
        viewDim.animate().alpha(0).setDuration(200).start();
    }

    /**
     * Moves the check mark by clearing the old item, setting the new one and refreshing only those
     * two rows. A negative select has no old item to clear.
     */
    private void onItemClick(int position) {
        // select is written last so the next click clears this row.
        int lastSelect = this.select;
        if (lastSelect >= 0) {
            items.get(lastSelect).setSelected(false);
            adapter.notifyItemChanged(lastSelect);
        }
        items.get(position).setSelected(true);
        adapter.notifyItemChanged(position);
        this.select = position;
    }

    /**
     * Holds the rows shown by the adapter, picks the row layout by orientation and hands every row
     * holder the same click listener.
     */
    private static class CategorySection extends KotlinSection {

        @NonNull
        public final List<ItemSelect> items = Lists.newArrayList();
        public OnItemClickListener onItemClickListener;

        public CategorySection(boolean isPortrait, @NonNull OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            setItemResourceId(isPortrait ? R.layout.viewholder_item_select :
                    R.layout.viewholder_item_select_land);
        }

        @Override
        public void removeAll() {
            items.clear();
        }

        @Override
        public GenericViewHolder getItemViewHolder(View view) {
            return new ItemSelectViewHolder(view, onItemClickListener);
        }

        @Override
        public int getContentItemsTotal() {
            return items.size();
        }

        @Override
        public void onBindItemViewHolder(GenericViewHolder holder, int position) {
            // The row at this position is bound, so its checked flag is read from the shared
            // ItemSelect object.
            holder.bind(items.get(position));
        }

        public void setItems(List<ItemSelect> items) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Lets a row report its position to the fragment without holding the fragment.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Never hides a divider, so when a FlexibleDividerDecoration asks, every row gets one.
     */
    private static class CategoryRecyclerViewAdapter extends KotlinRecyclerViewAdapter implements FlexibleDividerDecoration.VisibilityProvider {

        public CategoryRecyclerViewAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean shouldHideDivider(int position, RecyclerView parent) {
            return false;
        }

    }
}
