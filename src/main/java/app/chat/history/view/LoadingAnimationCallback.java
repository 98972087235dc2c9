/*
 * Callback that stops the owning ReactionHolder's like animation, if there is one, and hides its
 * icon.
 */
package app.chat.history.view;

import android.view.View;

import app.chat.ui.animation.LikeAnimationDrawable;

public final class LoadingAnimationCallback implements LikeAnimationDrawable.Callback {
	public final ReactionHolder owner;

	@Override
	public final void stopAndHide() {
		LikeAnimationDrawable likeAnimationDrawable = owner.likeAnimation;

		if (likeAnimationDrawable != null) {
			likeAnimationDrawable.stop();
		}

		// The icon is hidden even when the owner has no animation drawable.
		owner.getBinding().iconImage.setVisibility(View.GONE);
	}

	public LoadingAnimationCallback(final ReactionHolder owner) {
		this.owner = owner;
	}
}
