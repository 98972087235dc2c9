package app.chat.history.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import app.ui.chat.like.LikeAnimationDrawable;

public final class LoadingAnimationCallback implements LikeAnimationDrawable.Callback {
	public final ReactionHolder owner;

	@Override
	public final void stopAndHide() {
		AnimationDrawable likeAnimationDrawable = owner.likeAnimation;

		if (likeAnimationDrawable != null) {
			likeAnimationDrawable.stop();
		}

		owner.binding.likeView.setVisibility(View.GONE);
	}

	public LoadingAnimationCallback(final ReactionHolder owner) {
		this.owner = owner;
	}
}
