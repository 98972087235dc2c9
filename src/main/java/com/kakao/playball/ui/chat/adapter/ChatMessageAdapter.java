/*
 * Shows a chat room's history in a RecyclerView, one row per ChatHistory. getItemViewType maps
 * each entry's type string to one of eight view type constants. onCreateViewHolder inflates the
 * matching portrait or landscape layout and builds the holder with the shared Gson, listeners and
 * helpers, and onBindViewHolder hands the entry to that holder. Rows are filled by
 * setChatHistories, which replaces them, or addChatHistories, which appends to them. The listener
 * and orientation setters only affect holders built after they are called, except that suggestion
 * rows ask the message listener for the channel again at each bind.
 */
package com.kakao.playball.ui.chat.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenex.libdchat.util.StringUtils;
import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.ChannelSubscribeChatSuggestClick;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.chat.holder.ChatDisableItemViewHolder;
import com.kakao.playball.ui.chat.holder.ChatSuggestItemViewHolder;
import com.kakao.playball.ui.chat.holder.JoinItemViewHolder;
import com.kakao.playball.ui.chat.holder.MyMessageItemViewHolder;
import com.kakao.playball.ui.chat.holder.OtherMessageItemViewHolder;
import com.kakao.playball.ui.chat.holder.ReactionMsgItemViewHolder;
import com.kakao.playball.ui.chat.holder.RewardItemViewHolder2;
import com.kakao.playball.ui.chat.holder.SystemMsgItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    /**
     * Supplies long-click handling to other-message rows and, at bind time, the channel shown in
     * suggestion rows.
     */
    public interface OnChatMessageAdapterListener {
        void onItemLongClick(@NonNull ChatMessageData chatMessageData);
        Channel getChannel();
    }

    /**
     * Passed to reaction rows when they are created; its long-click callback carries no message
     * data.
     */
    public interface OnChatReactionMessageAdapterListener {
        void onItemLongClick();
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; both must
     * agree, so a new row kind needs a constant, a type mapping and a case.
     */
    public static final int OTHER_MESSAGE = 0;
    public static final int MY_MESSAGE = 1;
    public static final int JOIN = 2;
    public static final int SYSTEM_MESSAGE = 3;
    public static final int REWARD_MESSAGE = 4;
    public static final int CHAT_DISABLE = 5;
    public static final int REACTION_MESSAGE = 6;
    public static final int SUGGEST = 7;

    /**
     * Read only when a holder is created; it defaults to portrait, so landscape layouts appear
     * only after setOrientationType is called with ORIENTATION_LANDSCAPE.
     */
    public int orientationType = Configuration.ORIENTATION_PORTRAIT;
    public Context context;
    public Bus bus;
    public Gson gson;
    public CrashReporter crashReporter;
    public OnChatMessageAdapterListener onChatMessageAdapterListener;
    public OnChatReactionMessageAdapterListener onChatReactionMessageAdapterListener;
    /**
     * One instance created with the adapter and handed to every reaction row, so they all share
     * the same animation controller.
     */
    public LikeAnimationController likeAnimationController;
    public ImageLoadingDelegator imageLoadingDelegator;

    /**
     * Backing list for all rows: RecyclerView position i is index i here. A null entry is treated
     * as an other-message row by getItemViewType.
     */
    public ArrayList<ChatHistory> chatHistories;

    public ChatMessageAdapter(@NonNull Context context,
                              @NonNull Bus bus,
                              @NonNull Gson gson,
                              @NonNull ImageLoadingDelegator imageLoadingDelegator,
                              @NonNull CrashReporter crashReporter) {
        likeAnimationController = new LikeAnimationController();
        chatHistories = new ArrayList<>();
        this.context = context;
        this.bus = bus;
        this.gson = gson;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.crashReporter = crashReporter;
    }

    private boolean isLandscape() {
        return orientationType == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Appends the rows and notifies only the new range, which starts at the old size. Example:
     * with 5 rows, adding 3 gives size 8 and notifies positions 5 to 7 (start 8 - 3 = 5, count 3);
     * an empty list notifies a range of zero items.
     */
    public void addChatHistories(List<ChatHistory> chatHistoryList) {
        chatHistories.addAll(chatHistoryList);
        notifyItemRangeInserted(chatHistories.size() - chatHistoryList.size(), chatHistoryList.size());
    }

    @Override
    public int getItemCount() {
        return chatHistories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the other-message layout instead of failing.
        ChatHistory chatHistory = chatHistories.get(position);
        if (chatHistory == null) {
            return OTHER_MESSAGE;
        } else {
            String chatHistoryType = chatHistory.getType();

            // Type strings are compared exactly; PERMISSION_CHANGED, SYSTEM and REPORTED share the
            // system layout, and any string not listed gets the other-message layout, as
            // MESSAGE_LEGACY does.
            if (StringUtils.equals(chatHistoryType, "JOIN")) {
                return JOIN;
            } else if (StringUtils.equals(chatHistoryType, "MESSAGE_LEGACY")) {
                return OTHER_MESSAGE;
            } else if (StringUtils.equals(chatHistoryType, "MY_MESSAGE_LEGACY")) {
                return MY_MESSAGE;
            } else if (StringUtils.equals(chatHistoryType, "REWARD")) {
                return REWARD_MESSAGE;
            } else if (StringUtils.equals(chatHistoryType, "PERMISSION_CHANGED")
                    || StringUtils.equals(chatHistoryType, "SYSTEM")
                    || StringUtils.equals(chatHistoryType, "REPORTED")) {
                return SYSTEM_MESSAGE;
            } else if (StringUtils.equals(chatHistoryType, "DISABLED")) {
                return CHAT_DISABLE;
            } else if (StringUtils.equals(chatHistoryType, "REACTION")) {
                return REACTION_MESSAGE;
            } else if (StringUtils.equals(chatHistoryType, "CHAT_TYPE_SUGGEST_FAVORITE")) {
                return SUGGEST;
            } else {
                return OTHER_MESSAGE;
            }
        }
    }

    /**
     * Replaces every row and redraws the whole list, unlike addChatHistories, which notifies only
     * the inserted range.
     */
    public void setChatHistories(List<ChatHistory> chatHistoryList) {
        chatHistories.clear();
        chatHistories.addAll(chatHistoryList);
        notifyDataSetChanged();
    }

    /**
     * Other-message holders receive the listener value current at their creation, so holders built
     * before this call keep the earlier value, which starts out null.
     */
    public void setOnChatMessageAdapterListener(@NonNull OnChatMessageAdapterListener onChatMessageAdapterListener) {
        this.onChatMessageAdapterListener = onChatMessageAdapterListener;
    }

    public void setOnChatReactionMessageAdapterListener(@NonNull OnChatReactionMessageAdapterListener onChatReactionMessageAdapterListener) {
        this.onChatReactionMessageAdapterListener = onChatReactionMessageAdapterListener;
    }

    /**
     * Only isLandscape reads this value, and only onCreateViewHolder calls that, so rows already
     * created keep their layout until the RecyclerView creates new holders.
     */
    public void setOrientationType(int newOrientationType) {
        orientationType = newOrientationType;
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int i) {
        // Dispatches on the holder's class rather than the view type; a holder of any other class
        // is left unbound. Every branch passes the entry at position i, which may be null, and the
        // suggestion row also gets the channel from the message listener at each bind, or null
        // when no listener is set.
        if (holder instanceof JoinItemViewHolder) {
            ((JoinItemViewHolder) holder).bind(chatHistories.get(i));
        } else if (holder instanceof OtherMessageItemViewHolder) {
            ((OtherMessageItemViewHolder) holder).bind(chatHistories.get(i));
        } else if (holder instanceof MyMessageItemViewHolder) {
            ((MyMessageItemViewHolder) holder).bind(chatHistories.get(i));
        } else if (holder instanceof RewardItemViewHolder2) {
            ((RewardItemViewHolder2) holder).bind(chatHistories.get(i));
        } else if (holder instanceof SystemMsgItemViewHolder) {
            ((SystemMsgItemViewHolder) holder).bind(chatHistories.get(i));
        } else if (holder instanceof ChatDisableItemViewHolder) {
            ((ChatDisableItemViewHolder) holder).bind(chatHistories.get(i));
        } else if (holder instanceof ReactionMsgItemViewHolder) {
            ((ReactionMsgItemViewHolder) holder).bind(chatHistories.get(i));
        } else if (holder instanceof ChatSuggestItemViewHolder) {
            ((ChatSuggestItemViewHolder) holder).bind(chatHistories.get(i), onChatMessageAdapterListener != null ? onChatMessageAdapterListener.getChannel() : null);
        }
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        GenericViewHolder resultViewHolder;
        View layoutView;
        // Each case picks the landscape or portrait layout from the current orientation, inflates
        // it without attaching it to the parent, and builds the holder with the dependencies it
        // needs.
        switch (i) {
            case OTHER_MESSAGE:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_other_message_item_land
                        : R.layout.viewholder_chat_other_message_item, viewGroup, false);
                resultViewHolder = new OtherMessageItemViewHolder(layoutView,
                        onChatMessageAdapterListener,
                        gson);
                break;
            case MY_MESSAGE:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_my_message_item_land
                        : R.layout.viewholder_chat_my_message_item, viewGroup, false);
                resultViewHolder = new MyMessageItemViewHolder(layoutView,
                        gson);
                break;
            case JOIN:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_join_item_land
                        : R.layout.viewholder_chat_join_item, viewGroup, false);
                resultViewHolder = new JoinItemViewHolder(layoutView,
                        gson);
                break;
            case SYSTEM_MESSAGE:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_system_message_item_land
                        : R.layout.viewholder_chat_system_message_item, viewGroup, false);
                resultViewHolder = new SystemMsgItemViewHolder(layoutView,
                        gson);
                break;
            // Reward rows are the only ones given the context together with the image loading
            // helper.
            case REWARD_MESSAGE:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_reward_item2_land
                        : R.layout.viewholder_chat_reward_item2, viewGroup, false);
                resultViewHolder = new RewardItemViewHolder2(layoutView,
                        context,
                        gson,
                        imageLoadingDelegator);
                break;
            case CHAT_DISABLE:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_disable_message_item_land
                        : R.layout.viewholder_chat_disable_message_item, viewGroup, false);
                resultViewHolder = new ChatDisableItemViewHolder(layoutView);
                break;
            // Reaction rows take the reaction listener as it is now and the shared animation
            // controller.
            case REACTION_MESSAGE:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_reaction_message_item_land
                        : R.layout.viewholder_chat_reaction_message_item, viewGroup, false);
                resultViewHolder = new ReactionMsgItemViewHolder(context,
                        layoutView,
                        onChatReactionMessageAdapterListener,
                        gson, likeAnimationController);
                break;
            // The suggestion row's callback posts a new ChannelSubscribeChatSuggestClick on the
            // bus each time the holder invokes it, so bus subscribers handle the click rather than
            // this adapter.
            case SUGGEST:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_suggest_item_land
                        : R.layout.viewholder_chat_suggest_item, viewGroup, false);
                resultViewHolder = new ChatSuggestItemViewHolder(context,
                        layoutView,
                        () -> bus.post(new ChannelSubscribeChatSuggestClick()),
                        crashReporter);
                break;
            // getItemViewType only returns the constants above, so this fallback is reached only
            // if a caller passes another type; it builds the same row as the other-message case.
            default:
                layoutView = LayoutInflater.from(context).inflate(isLandscape()
                        ? R.layout.viewholder_chat_other_message_item_land
                        : R.layout.viewholder_chat_other_message_item, viewGroup, false);
                resultViewHolder = new OtherMessageItemViewHolder(layoutView,
                        onChatMessageAdapterListener,
                        gson);
                break;

        }
        return resultViewHolder;
    }
}
