/*
 * Base view holder for chat history rows: each subclass wraps one row view and fills it from a
 * single ChatHistory record through bindHistory.
 */
package app.chat.history.view;

import android.view.View;

import com.kakao.playball.data.room.ChatHistory;

import g.a.b.recycler.lifecycle.LifecycleViewHolder;

public abstract class ChatHistoryHolder extends LifecycleViewHolder {

	public ChatHistoryHolder(View itemView) {
		super(itemView);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
	}

	public abstract void bindHistory(ChatHistory data);
}
