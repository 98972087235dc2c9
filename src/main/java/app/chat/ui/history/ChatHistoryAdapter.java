/*
 * Shows ChatHistory records in a RecyclerView, picking a row layout and holder class from each
 * record's type string. getItemViewType maps the type to one of eight view types.
 * onCreateViewHolder inflates the matching layout, sets its flag from isMine and registers the
 * holder with the lifecycle base adapter. onBindViewHolder then hands the record at that position
 * to the holder. Gson, the shared ReactionSet and the callback objects go into the holders that
 * need them.
 */
package app.chat.ui.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LoadingHolders;
import app.chat.history.view.ChatHistoryHolder;
import app.chat.history.view.ChatRoomStatusHolder;
import app.chat.history.view.EmoticonMessageHolder;
import app.chat.history.view.LegacyMessageHolder;
import app.chat.history.view.LiveChatMessageHolder;
import app.chat.history.view.PlainMessageHolder;
import app.chat.history.view.ReactionHolder;
import app.chat.history.view.RewardMessageHolder;
import app.chat.history.view.SuggestFavoriteHolder;
import app.databinding.ChatReportBinding;
import app.databinding.EmoticonBinding;
import app.databinding.EmoticonMessageBinding;
import app.databinding.MessageLayoutBinding;
import app.databinding.RewardCookieBase;
import app.databinding.RewardEmoticonBinding;
import app.databinding.ToggleItemBinding;
import app.databinding.ToggleLayoutBinding;
import g.a.b.recycler.lifecycle.LifecycleRecyclerAdapter;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.data.room.ChatHistory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChatHistoryAdapter extends LifecycleRecyclerAdapter {
    /**
     * Defaults to 1, and only 2 makes isMine true. The flag is written to a binding only when a
     * holder is created here, so rebinding does not apply a later change.
     */
    public int chatType;
    /**
     * Passed to message and suggestion holders. It is null until assigned, and the fallback view
     * type requires it to be set.
     */
    public ItemActions itemActions;
    public final Gson gson;
    public final LoadingHolders imageLoader;
    /**
     * One instance shared by every ReactionHolder this adapter creates, so all reaction rows see
     * the same set of ids.
     */
    public final ReactionSet reactions;
    /**
     * Each ReactionHolder keeps the reference held here at the moment it was created.
     */
    public ReactionCallbacks reactionCallbacks;
    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder. Positions index
     * straight into it, so each change to it needs the matching RecyclerView notify call.
     */
    public final ArrayList<ChatHistory> messages;

    public ChatHistoryAdapter(Gson gson, LoadingHolders imageLoadingDelegator) {
        super();
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(imageLoadingDelegator, "imageLoadingDelegator");
        this.gson = gson;
        // Given only to reward rows, view type 4.
        this.imageLoader = imageLoadingDelegator;
        this.chatType = 1;
        this.reactions = new ReactionSet();
        this.messages = new ArrayList<>();
    }

    public final boolean isMine() {
        return this.chatType == 2;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * Checks the hash code first and then confirms with equals. KICKED, SYSTEM, PERMISSION_CHANGED
     * and REPORTED all share type 3, the system-message row. A null type throws
     * NullPointerException at hashCode.
     */
    @Override
    public int getItemViewType(int position) {
        // Starting at 0 means that an unknown type, or a string whose hash matches a case but
        // whose equals check fails, gets the other-user message row.
        int viewType = 0;
        String type = this.messages.get(position).getType();
        // For example, REWARD hashes to -1880997073, passes equals and gets type 4; REPORTED gets
        // 3 and becomes a PlainMessageHolder.
        switch (type.hashCode()) {
            case -2078293659:
                if (type.equals("KICKED")) {
                    viewType = 3;
                }
                break;
            case -1880997073:
                if (type.equals("REWARD")) {
                    viewType = 4;
                }
                break;
            case -1833998801:
                if (type.equals("SYSTEM")) {
                    viewType = 3;
                }
                break;
            case -1769273308:
                if (type.equals("PERMISSION_CHANGED")) {
                    viewType = 3;
                }
                break;
            case -84882903:
                if (type.equals("REACTION")) {
                    viewType = 6;
                }
                break;
            case 2282794:
                if (type.equals("JOIN")) {
                    viewType = 2;
                }
                break;
            case 355587283:
                if (type.equals("REPORTED")) {
                    viewType = 3;
                }
                break;
            case 1053567612:
                if (type.equals("DISABLED")) {
                    viewType = 5;
                }
                break;
            case 1243903777:
                if (type.equals("MESSAGE_LEGACY")) {
                    viewType = 0;
                }
                break;
            case 1365167636:
                if (type.equals("MY_MESSAGE_LEGACY")) {
                    viewType = 1;
                }
                break;
            case 2040312021:
                if (type.equals("CHAT_TYPE_SUGGEST_FAVORITE")) {
                    viewType = 7;
                }
                break;
            default:
                viewType = 0;
        }

        return viewType;
    }

    /**
     * Each case pairs a layout with a holder class, and the case numbers must match what
     * getItemViewType returns. Every binding gets the isMine value through its own setter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChatHistoryHolder holder;
        switch (viewType) {
            case 0: {
                EmoticonMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_other_message_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        layoutInflater,\n                        parent,\n                        false\n                    )");
                binding.setFlag(this.isMine());
                holder = new LiveChatMessageHolder(binding, this.itemActions, this.gson);
                break;
            }
            case 1: {
                EmoticonBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_my_message_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    layoutInflater,\n                    parent,\n                    false\n                )");
                binding.setValue(this.isMine());
                holder = new EmoticonMessageHolder(binding, this.gson);
                break;
            }
            case 2: {
                ToggleLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_join_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    layoutInflater,\n                    parent,\n                    false\n                )");
                binding.setIsSelected(this.isMine());
                holder = new LegacyMessageHolder(binding, this.gson);
                break;
            }
            case 3: {
                ChatReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_system_message_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        layoutInflater,\n                        parent,\n                        false\n                    )");
                binding.setSelected(this.isMine());
                holder = new PlainMessageHolder(binding, this.gson);
                break;
            }
            case 4: {
                RewardEmoticonBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_reward_item2, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    layoutInflater,\n                    parent,\n                    false\n                )");
                binding.setVisible(this.isMine());
                // Reward rows are the only ones that also receive the image loader.
                holder = new RewardMessageHolder(binding, this.gson, this.imageLoader);
                break;
            }
            case 5: {
                MessageLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_disable_message_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        layoutInflater,\n                        parent,\n                        false\n                    )");
                binding.setIsOwnMessage(this.isMine());
                // Room-status rows get only the binding, with no Gson.
                holder = new ChatRoomStatusHolder(binding);
                break;
            }
            case 6: {
                ToggleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_reaction_message_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        layoutInflater,\n                        parent,\n                        false\n                    )");
                binding.setSelected(this.isMine());
                // Reaction rows get the current reactionCallbacks and the shared ReactionSet.
                holder = new ReactionHolder(binding, this.reactionCallbacks, this.gson, this.reactions);
                break;
            }
            case 7: {
                RewardCookieBase binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_suggest_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    layoutInflater,\n                    parent,\n                    false\n                )");
                binding.setExpanded(this.isMine());
                holder = new SuggestFavoriteHolder(binding, this.itemActions);
                break;
            }
            default: {
                EmoticonMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.viewholder_chat_other_message_item, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        layoutInflater,\n                        parent,\n                        false\n                    )");
                binding.setFlag(this.isMine());
                ItemActions itemActions = this.itemActions;
                // Throws if itemActions was never set, before the holder is built.
                Intrinsics.checkNotNull(itemActions);
                holder = new LiveChatMessageHolder(binding, itemActions, this.gson);
                break;
            }
        }

        // Registers the new holder with the base adapter before RecyclerView receives it.
        this.addHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made in onCreateViewHolder is a ChatHistoryHolder, so this cast holds for
        // views from this adapter.
        ChatHistoryHolder chatHolder = (ChatHistoryHolder) holder;
        Intrinsics.checkNotNullParameter(chatHolder, "holder");
        chatHolder.bindHistory(this.messages.get(position));
    }

    /**
     * Callback type given to message and suggestion holders.
     */
    public interface ItemActions {
    }

    /**
     * Callback type given to reaction holders.
     */
    public interface ReactionCallbacks {
    }
}
