/*
 * Abstract base for a toggle row. It holds an icon view, a label view and a nullable `selected`
 * flag. Subclasses pass in the views they found and implement `setSelected`.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBinding extends ViewDataBinding {

	public ToggleItemBinding(final Object bindingComponent, final View root,
			final int localFieldCount, final ImageView iconImage,
			final TextView labelText) {
		// `localFieldCount` goes straight to `ViewDataBinding`; the two views are stored
		// afterwards.
		super(bindingComponent, root, localFieldCount);
		this.iconImage = iconImage;
		this.labelText = labelText;
	}

	public abstract void setSelected(@Nullable final Boolean selected);

	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final TextView labelText;
	@Nullable
	public Boolean selected;
	
	public static final int DEFAULT_FLAG = 0;
}
