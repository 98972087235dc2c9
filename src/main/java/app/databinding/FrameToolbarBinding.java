/*
 * Holds direct references to a toolbar layout: a root frame, the toolbar row and two icons, all
 * fixed at construction. `getRoot` returns the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FrameToolbarBinding implements ViewBinding {

	/**
	 * Performs no view lookup. The caller must pass views that have already been found, and all
	 * four parameters are declared non-null.
	 */
	public FrameToolbarBinding(@NonNull final FrameLayout root,
			@NonNull final LinearLayoutCompat toolbar,
			@NonNull final ImageView icon,
			@NonNull final AppCompatImageView actionIcon) {
		this.root = root;
		this.toolbar = toolbar;
		this.icon = icon;
		this.actionIcon = actionIcon;
	}

	@Override
	public View getRoot() {
		return this.root;
	}

	@NonNull
	public final AppCompatImageView actionIcon;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final FrameLayout root;
	@NonNull
	public final LinearLayoutCompat toolbar;
}
