/*
 * Shows a list of names as a sliding single-choice dialog and reports the choice to a target
 * fragment. onCreate builds the rows and selected index from the arguments, and onViewCreated
 * wires the buttons and list and slides the panel in, from the bottom in portrait or from the
 * right in landscape. A row click moves the selection mark. Every close goes through
 * dismissWithAnimation, which slides the panel out and then sends RESULT_OK with index and name
 * after save, or RESULT_CANCELED otherwise.
 */
package app.broadcast.setting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import app.databinding.ItemSelectBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.ticker.SpacingItemDecoration;
import app.ui.recycler.section.SectionAdapter;
import app.ui.recycler.section.SectionItem;
import app.util.ViewUtils;
import app.video.model.ItemSelect;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelectDialog extends InjectableDialogFragment {
    /**
     * Rows built once in onCreate; selectedIndex indexes into this list, and the row click handler
     * changes their selected flags in place.
     */
    @NonNull
    private final List<ItemSelect> items = new ArrayList<>();
    /**
     * Set only by the save click; decides whether the end of the dismissal reports OK or canceled.
     */
    boolean resultChanged;
    boolean isPortrait;
    /**
     * Guards dismissWithAnimation, so back, dim and button clicks during the exit animation start
     * no second animation or result.
     */
    private boolean isDismissing;
    ItemSelectAdapter adapter;
    ItemSelectBinding binding;
    /**
     * Index of the marked row, where -1 means none; onCreate resets an index past the end to 0,
     * and the click handler updates it.
     */
    int selectedIndex = -1;
    private int maxListHeight, landscapeWidth, itemSpacing;
    /**
     * Passed back unchanged to the target's onActivityResult so it can tell which request the
     * result answers.
     */
    int requestCode = -1;
    /**
     * Captured at attach; when false, dismissal sends no result and only dismisses.
     */
    private boolean hasTargetFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hasTargetFragment = getTargetFragment() != null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back is consumed and runs the same animated close as the buttons. It arrives for both
        // key down and key up, and isDismissing turns the second call into a no-op. Other keys
        // fall through.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissWithAnimation();
                return true;
            }

            return false;
        });

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because a dialog fragment's style must be set before onCreateDialog
        // runs.
        setStyle(STYLE_NO_FRAME, R.style.NoTitleDialog);

        final Bundle args = getArguments();

        if (args == null) {
            return;
        }

        isPortrait = args.getBoolean(ARGUMENT_IS_PORTRAIT);
        // Missing keys read as false or 0, so a bundle without a selection marks the first row.
        selectedIndex = args.getInt(ARGUMENT_SELECT);
        requestCode = args.getInt(ARGUMENT_REQUEST_CODE);

        final ArrayList<String> names = args.getStringArrayList(ARGUMENT_ITEMS);

        if (names == null) {
            return;
        }

        // An index past the end falls back to the first row, e.g. 7 with 3 names becomes 0; a
        // negative index is kept and marks no row.
        if (selectedIndex >= names.size()) {
            selectedIndex = DEFAULT_INDEX;
        }

        for (int i = 0, size = names.size(); i < size; i++) {
            items.add(new ItemSelect(names.get(i), i == selectedIndex));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final int layoutResId;

        if (isPortrait) {
            layoutResId = R.layout.fragment_broadcast_setting_item_select;
        } else {
            layoutResId = R.layout.fragment_broadcast_setting_item_select_land;
        }

        final View view = inflater.inflate(layoutResId, container, false);

        // Binds the layout's views, failing on the first one that is missing.
        int missingId = R.id.button_cancel;
        final TextView buttonCancel = view.findViewById(R.id.button_cancel);

        if (buttonCancel != null) {
            missingId = R.id.button_save;
            final TextView buttonSave = view.findViewById(R.id.button_save);

            if (buttonSave != null) {
                missingId = R.id.container_content;
                final LinearLayout containerContent = view.findViewById(R.id.container_content);

                if (containerContent != null) {
                    missingId = R.id.divider1;
                    final View divider1 = view.findViewById(R.id.divider1);

                    if (divider1 != null) {
                        missingId = R.id.recycler_view;
                        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

                        if (recyclerView != null) {
                            missingId = R.id.view_dim;
                            final View viewDim = view.findViewById(R.id.view_dim);

                            if (viewDim != null) {
                                this.binding = new ItemSelectBinding((FrameLayout) view, buttonCancel, buttonSave,
                                    containerContent, divider1, recyclerView, viewDim);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; missingId names the first view not found, e.g.
        // recycler_view when the four before it were found.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Slides the panel out and fades the dim view over 200 ms, then reports to the target and
     * dismisses; calls made while it runs return at once.
     */
    public final void dismissWithAnimation() {
        if (isDismissing) {
            return;
        }

        isDismissing = true;
        binding.containerContent.clearAnimation();
        final ViewPropertyAnimator animator = binding.containerContent.animate();

        if (isPortrait) {
            // Measures with the screen width as an upper bound to learn the panel's height, the
            // distance it must travel to leave through the bottom edge.
            binding.containerContent.measure(View.MeasureSpec.makeMeasureSpec(
                getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), 0);
            binding.containerContent.requestLayout();
            animator.translationY(binding.containerContent.getMeasuredHeight());
        } else {
            animator.translationX(landscapeWidth);
        }

        animator.alpha(1.0f)
            .setDuration(200)
            .withEndAction(() -> {
                // Runs only after the slide completes, so the target receives the result just
                // before dismiss.
                if (hasTargetFragment) {
                    // A save with no valid row, e.g. index -1, is reported as canceled, so
                    // items.get never sees a negative index.
                    if (resultChanged && selectedIndex >= 0) {
                        // The OK intent carries the index under RESULT_SELECT and the row's name
                        // under RESULT_NAME.
                        final Intent intent = new Intent();
                        intent.putExtra(RESULT_SELECT, selectedIndex);
                        intent.putExtra(RESULT_NAME, items.get(selectedIndex).name);
                        final Fragment target = getTargetFragment();

                        if (target != null) {
                            target.onActivityResult(requestCode, Activity.RESULT_OK, intent);
                        }
                    } else {
                        final Fragment target = getTargetFragment();

                        if (target != null) {
                            target.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                        }
                    }
                }

                dismiss();
            })
            .start();

        binding.viewDim.clearAnimation();
        binding.viewDim
            .animate()
            .alpha(0f)
            .setDuration(200)
            .start();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        final boolean hideCancel;
        final Bundle args = getArguments();

        if (args == null) {
            hideCancel = false;
        } else {
            hideCancel = args.getBoolean(ARGUMENT_HIDE_CANCEL, false);
        }

        ViewUtils.setOnClickListeners(
            new ButtonClickListener(this),
            binding.buttonCancel,
            binding.buttonSave,
            binding.viewDim
        );

        final Resources resources = requireContext().getResources();
        maxListHeight = resources.getDimensionPixelSize(R.dimen.dialog_item_select_max_height);
        landscapeWidth = resources.getDimensionPixelSize(R.dimen.dialog_item_select_landscape_width);
        itemSpacing = resources.getDimensionPixelSize(R.dimen.dimen_size_5dp);
        // Hiding cancel leaves save as the only button, labelled done instead of apply, and also
        // hides the divider.
        binding.buttonSave.setText(hideCancel ? R.string.done : R.string.apply);
        binding.buttonCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        binding.divider1.setVisibility(hideCancel ? View.GONE : View.VISIBLE);

        // Portrait lists of six or more rows are capped at the max height and scroll; shorter
        // lists keep their layout height.
        if (isPortrait && items.size() > 5) {
            final ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            layoutParams.height = maxListHeight;
            binding.recyclerView.setLayoutParams(layoutParams);
        }

        // The section adapter hosts one section, listAdapter, whose rows mirror items.
        adapter = new ItemSelectAdapter(view.getContext());
        // Moves the mark from the old row to the clicked one and rebinds both. A negative prev
        // has no old row to clear.
        final OnItemClickListener onItemClickListener = position -> {
            final int prev = selectedIndex;
            if (prev >= 0) {
                items.get(prev).selected = false;
                adapter.notifyItemChanged(prev);
            }
            items.get(position).selected = true;
            adapter.notifyItemRangeChanged(position, 1, null);
            selectedIndex = position;
        };

        listAdapter = new ItemSelectListAdapter(isPortrait, onItemClickListener);
        adapter.addSection(listAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(contextWrapper);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // No item animator, so a flag change redraws in place without a change animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacing, 0, 0, true));
        // The section gets the same ItemSelect objects as items, so flags set by the click handler
        // show up on rebind.
        listAdapter.selectedItems.clear();
        listAdapter.selectedItems.addAll(items);
        adapter.notifyDataSetChanged();
        // Posted to the list's queue so the scroll runs after this setup has returned.
        binding.recyclerView.post(new ScrollToSelectedRunnable(this));
        binding.containerContent.clearAnimation();
        final ViewPropertyAnimator animator = binding.containerContent.animate();

        if (isPortrait) {
            binding.containerContent.measure(View.MeasureSpec.makeMeasureSpec(
                getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), 0);
            binding.containerContent.requestLayout();
            // Starts the panel one full height below its place and animates it up to 0; landscape
            // does the same from one panel width to the right.
            binding.containerContent.setTranslationY(binding.containerContent.getMeasuredHeight());
            animator.translationY(0);
        } else {
            binding.containerContent.setTranslationX(landscapeWidth);
            animator.translationX(0);
        }

        animator.alpha(1.0f)
            .setDuration(200)
            .start();
        binding.viewDim.clearAnimation();
        binding.viewDim.animate()
            .alpha(1.0f)
            .setDuration(200)
            .start();
    }

    private ItemSelectListAdapter listAdapter;

    /**
     * Row chosen when the requested index is past the end of the list.
     */
    private static final int DEFAULT_INDEX = 0;

    /**
     * Argument keys read in onCreate and onViewCreated; the two RESULT keys name the extras of the
     * OK intent.
     */
    static final String ARGUMENT_IS_PORTRAIT = "ARGUMENT_IS_PORTRAIT";
    static final String ARGUMENT_SELECT = "ARGUMENT_SELECT";
    static final String ARGUMENT_ITEMS = "ARGUMENT_ITEMS";
    static final String ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE";
    static final String ARGUMENT_HIDE_CANCEL = "ARGUMENT_HIDE_CANCEL";
    static final String RESULT_SELECT = "RESULT_SELECT";
    static final String RESULT_NAME = "RESULT_NAME";

    public static final class ItemSelectAdapter extends SectionAdapter {
        public ItemSelectAdapter(Context context) {
            super(context);
        }
    }

    /**
     * The single list section, reporting its row count from selectedItems and binding each row by
     * position.
     */
    public static final class ItemSelectListAdapter extends SectionItem {
        @NonNull private final List<ItemSelect> selectedItems;
        private final OnItemClickListener onItemClickListener;

        public ItemSelectListAdapter(boolean isPortrait, OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            selectedItems = new ArrayList<>();
            contentLayoutRes = isPortrait ? R.layout.viewholder_item_select : R.layout.viewholder_item_select_land;
        }

        @Override
        public int getContentCount() {
            return selectedItems.size();
        }

        @Override
        public BindableViewHolder createContentViewHolder(View view) {
            return new ItemSelectViewHolder(view, onItemClickListener);
        }

        @Override
        public void bindContent(@NonNull BindableViewHolder holder, int position) {
            // Binds the ItemSelect at the same position as in items, since this list holds the
            // same objects in the same order.
            holder.bind2(selectedItems.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
