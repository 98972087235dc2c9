/*
 * Row holder that invites the user to subscribe to the current channel. The channel is read from
 * the chat layout listener reached through itemActions. It sets both the bookmark icon state and
 * the channel name inside an HTML title built from a string template. Tapping the icon posts an
 * EmptyFrame on the event bus through a debounced listener bound to the holder's lifecycle scope.
 */
package app.chat.history.view;

import android.view.View;
import android.widget.TextView;

import com.zenlenex.libdchat.util.StringUtils;
import com.kakao.playball.R;
import com.kakao.playball.data.room.ChatHistory;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import app.event.bus.RxBus;
import app.event.message.EmptyFrame;
import app.coroutine.ViewHelper;
import app.databinding.RewardCookieBase;
import app.chat.ui.history.ChatHistoryAdapter;
import app.player.chat.listener.ChatLayoutOwner;
import app.util.UiUtils;

public final class SuggestFavoriteHolder extends ChatHistoryHolder {
    public final RewardCookieBase binding;

    public final ChatHistoryAdapter.ItemActions itemActions;

    @Override
    public void bindHistory(final ChatHistory data) {
        ChatLayout.ChatLayoutListener listener;
        Channel channel;
        // itemActions is cast to ChatLayoutOwner. If itemActions is null or the layout has no
        // listener, channel stays null.
        if (itemActions != null && (listener = ((ChatLayoutOwner) itemActions).chatLayout.listener) != null) {
            channel = listener.getChannel();
        } else {
            channel = null;
        }

        String channelName = (channel == null) ? null : channel.getName();
        // With no channel, the name is null and the user counts as not subscribed.
        boolean isSubscribed = (channel == null) ? false : channel.isSubscribe();

        String type = data == null ? null : data.getType();

        // The icon is updated only for the suggest-favorite type. Other types keep the image left
        // from the previous bind.
        if (StringUtils.equals(type, "CHAT_TYPE_SUGGEST_FAVORITE")) {
            binding.coverImage.setImageResource(isSubscribed ? R.drawable.selector_button_bookmark_on : R.drawable.selector_button_bookmark_off);
        }

        com.squareup.phrase.Phrase template = com.squareup.phrase.Phrase.from(binding.getRoot().getContext(), R.string.chat_suggest_channel_subscribe);
        template.put("current_color", "#2282f2");
        // String.valueOf turns a null name into the literal text "null", which is what the
        // template receives when no channel is found.
        template.put("channel_name", String.valueOf(channelName));
        CharSequence charString = template.format();
        // The formatted text is flattened to a String because it is parsed as HTML next.
        String title = charString.toString();

        // BUFFER_TYPE SPANNABLE makes the TextView keep the HTML result as a Spannable.
        binding.titleText.setText(UiUtils.fromHtml(title), TextView.BufferType.SPANNABLE);
    }

    public SuggestFavoriteHolder(final RewardCookieBase binding, final ChatHistoryAdapter.ItemActions itemActions) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        this.itemActions = itemActions;

        // The debounced click runs in the lifecycle scope of lifecycleOwner, so its work is tied
        // to that owner's lifecycle.
        ViewHelper.setDebouncedClickListenerWithScope(binding.coverImage, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), new kotlin.jvm.functions.Function1<View, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(View view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

                // The event is posted only when itemActions was supplied. itemActions itself is
                // not called here.
                if (itemActions != null) {
                    RxBus.post(new EmptyFrame());
                }

                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
