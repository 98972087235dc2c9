/*
 * Click handler shared by the four picker rows of BroadcastSettingDialog; index selects category,
 * resolution, quality or clip privacy. Each case builds an ItemSelectDialog whose arguments carry
 * an orientation flag, the item labels, the preselected index, a request code and a hide-cancel
 * flag. It makes the settings dialog the picker's target fragment, shows the picker and hides the
 * settings panel. The picker's answer arrives in the settings dialog's onActivityResult under the
 * same request code, and that method shows the panel again.
 */
package app.broadcast.setting.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cast.Category;

import app.databinding.ChannelSettingBinding;



import kotlin.Unit;
import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Returns Unit after a picker is shown, so it fits the debounced click helper's callback shape.
 */
public final class SettingClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    /**
     * Typed as Object and cast to BroadcastSettingDialog in each case.
     */
    public final Object dialog;

    public SettingClickHandler(int index, Object dialog) {
        super(1);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(View it) {
        switch (this.index) {
            case 0: {
                BroadcastSettingDialog categoryDialog = (BroadcastSettingDialog) this.dialog;
                ArrayList items = new ArrayList();
                List<Category> categories = categoryDialog.categories;
                // A null category list is treated as empty, which gives the picker an empty item
                // list.
                Iterable<?> source = categories == null ? java.util.Collections.emptyList() : categories;
                for (Object category : source) {
                    // Each item is the second component of a Category, in list order, so picker
                    // index i maps to categories.get(i).
                    items.add(((Category) category).component2());
                }
                // The category and clip-privacy pickers take their flag from the current screen
                // orientation. The resolution and quality pickers pass the dialog's portrait-start
                // flag instead.
                boolean isPortrait = categoryDialog.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                int selectedIndex = categoryDialog.categoryIndex;
                Bundle args = new Bundle();
                args.putBoolean("ARGUMENT_IS_PORTRAIT", isPortrait);
                args.putStringArrayList("ARGUMENT_ITEMS", new ArrayList<>(items));
                // Before any category pick this is -1.
                args.putInt("ARGUMENT_SELECT", selectedIndex);
                args.putInt("ARGUMENT_REQUEST_CODE", 19);
                args.putBoolean("ARGUMENT_HIDE_CANCEL", true);
                ItemSelectDialog categorySelectDialog = new ItemSelectDialog();
                categorySelectDialog.setArguments(args);
                // The picker answers through its target fragment (onActivityResult).
                categorySelectDialog.setTargetFragment(categoryDialog, categorySelectDialog.requireArguments().getInt("ARGUMENT_REQUEST_CODE"));
                // The picker is shown through the parent fragment manager so that it sits beside
                // the settings dialog rather than inside it.
                categorySelectDialog.show(categoryDialog.getParentFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_CATEGORY");
                ChannelSettingBinding binding = categoryDialog.binding;
                if (binding != null) {
                    // The panel is hidden while the picker is open; onActivityResult makes it
                    // visible again.
                    binding.containerContent.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                BroadcastSettingDialog resolutionOwner = (BroadcastSettingDialog) this.dialog;
                // The resolution labels come from a string array; the picker index is the position
                // in that array, and it is stored as resolutionIndex.
                String[] resolutions = resolutionOwner.getResources().getStringArray(R.array.resolution_string_array);
                Intrinsics.checkNotNullExpressionValue(resolutions, "resources.getStringArray(R.array.resolution_string_array)");
                boolean isPortrait = resolutionOwner.isPortraitAndStartSetting;
                String[] copy = new String[resolutions.length];
                // The picker receives a copy of the resource array wrapped as a list.
                System.arraycopy(resolutions, 0, copy, 0, resolutions.length);
                List items = Arrays.asList(copy);
                int selectedIndex = resolutionOwner.resolutionIndex;
                Bundle args = new Bundle();
                args.putBoolean("ARGUMENT_IS_PORTRAIT", isPortrait);
                args.putStringArrayList("ARGUMENT_ITEMS", new ArrayList<>(items));
                args.putInt("ARGUMENT_SELECT", selectedIndex);
                args.putInt("ARGUMENT_REQUEST_CODE", 17);
                args.putBoolean("ARGUMENT_HIDE_CANCEL", true);
                ItemSelectDialog resolutionDialog = new ItemSelectDialog();
                resolutionDialog.setArguments(args);
                // The picker answers through its target fragment (onActivityResult).
                resolutionDialog.setTargetFragment(resolutionOwner, resolutionDialog.requireArguments().getInt("ARGUMENT_REQUEST_CODE"));
                resolutionDialog.show(resolutionOwner.getParentFragmentManager(), "resolution");
                ChannelSettingBinding binding = resolutionOwner.binding;
                if (binding != null) {
                    binding.containerContent.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                BroadcastSettingDialog qualityOwner = (BroadcastSettingDialog) this.dialog;
                // The quality labels come from a string array, handled the same way as the
                // resolution labels.
                String[] qualities = qualityOwner.getResources().getStringArray(R.array.quality_string_array);
                Intrinsics.checkNotNullExpressionValue(qualities, "resources.getStringArray(R.array.quality_string_array)");
                boolean isPortrait = qualityOwner.isPortraitAndStartSetting;
                String[] copy = new String[qualities.length];
                System.arraycopy(qualities, 0, copy, 0, qualities.length);
                List items = ArraysKt.asList(copy);
                int selectedIndex = qualityOwner.qualityIndex;
                Bundle args = new Bundle();
                args.putBoolean("ARGUMENT_IS_PORTRAIT", isPortrait);
                args.putStringArrayList("ARGUMENT_ITEMS", new ArrayList<>(items));
                args.putInt("ARGUMENT_SELECT", selectedIndex);
                args.putInt("ARGUMENT_REQUEST_CODE", 18);
                args.putBoolean("ARGUMENT_HIDE_CANCEL", true);
                ItemSelectDialog qualityDialog = new ItemSelectDialog();
                qualityDialog.setArguments(args);
                // The picker answers through its target fragment (onActivityResult).
                qualityDialog.setTargetFragment(qualityOwner, qualityDialog.requireArguments().getInt("ARGUMENT_REQUEST_CODE"));
                qualityDialog.show(qualityOwner.getParentFragmentManager(), "quality");
                ChannelSettingBinding binding = qualityOwner.binding;
                if (binding != null) {
                    binding.containerContent.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                BroadcastSettingDialog clipOwner = (BroadcastSettingDialog) this.dialog;
                // Preselection is the dialog's current, possibly unsaved, choice; before any choice
                // it is the stored preference for the current user.
                int clipUploadPeriodIndex = clipOwner.clipIsPrivateIndex >= 0 ? clipOwner.clipIsPrivateIndex
                        : ((Number) clipOwner.getSettingPref().clipIsPrivate(((Number) clipOwner.getAuthPref().userId().get()).longValue()).get()).intValue();
                // The same title array is what loadSettings indexes with the stored clip-privacy
                // value.
                String[] clipUploadPeriodItems = clipOwner.getResources().getStringArray(R.array.clip_is_title_array);
                int length = clipUploadPeriodItems.length;
                String[] copy = new String[length];
                System.arraycopy(clipUploadPeriodItems, 0, copy, 0, clipUploadPeriodItems.length);
                if (length < 0) {
                    throw new IllegalArgumentException("arraySize cannot be negative but was: " + length);
                }
                // initial capacity with some headroom, clamped to the int range
                long capacity = length + 5L + length / 10;
                // For a 12-item array the capacity is 12 + 5 + 1 = 18; the clamp only matters for
                // sizes near Integer.MAX_VALUE.
                int initialCapacity = capacity > Integer.MAX_VALUE ? Integer.MAX_VALUE
                        : capacity < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) capacity;
                ArrayList clipUploadPeriodItemsList = new ArrayList<>(initialCapacity);
                Collections.addAll(clipUploadPeriodItemsList, copy);
                boolean isPortrait = clipOwner.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                Bundle args = new Bundle();
                args.putBoolean("ARGUMENT_IS_PORTRAIT", isPortrait);
                args.putStringArrayList("ARGUMENT_ITEMS", new ArrayList<>(clipUploadPeriodItemsList));
                // The preselected index is the value computed above from the current choice or the
                // stored preference.
                args.putInt("ARGUMENT_SELECT", clipUploadPeriodIndex);
                args.putInt("ARGUMENT_REQUEST_CODE", 20);
                args.putBoolean("ARGUMENT_HIDE_CANCEL", true);
                ItemSelectDialog clipUploadPeriodDialog = new ItemSelectDialog();
                clipUploadPeriodDialog.setArguments(args);
                // The picker answers through its target fragment (onActivityResult).
                clipUploadPeriodDialog.setTargetFragment(clipOwner, clipUploadPeriodDialog.requireArguments().getInt("ARGUMENT_REQUEST_CODE"));
                clipUploadPeriodDialog.show(clipOwner.getParentFragmentManager(), "FRAGMENT_STACK_BROADCAST_SETTING_CLIP_UPLOAD");
                ChannelSettingBinding binding = clipOwner.binding;
                if (binding != null) {
                    binding.containerContent.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default:
                throw null;
        }
    }
}
