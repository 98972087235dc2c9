/*
 * Rx mapping step that keeps a running list of collected chat history. For each new snapshot it
 * returns only the entries after the last collected one and appends them to that list.
 */
package app.player.chat.listener;

import com.kakao.playball.data.room.ChatHistory;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ChatHistoryAppender implements Function<List<ChatHistory>, List<ChatHistory>> {
    public final ArrayList messages;

    @Override
    public final List<ChatHistory> apply(List<ChatHistory> obj) {
        ArrayList messages = this.messages;
        List<ChatHistory> histories = obj;
        // Only the entries after the last one already collected are new
        List<ChatHistory> subList = histories.subList(histories.indexOf(messages.isEmpty() ? null : (ChatHistory) messages.get(messages.size() - 1)) + 1, histories.size());
        // Example: if messages ends with entry B and the snapshot is [A, B, C, D], indexOf gives
        // 1, so C and D are appended and returned. With an empty list, indexOf(null) is -1 unless
        // the snapshot holds a null, so the whole snapshot is taken.
        messages.addAll(subList);
        return subList;
    }

    public ChatHistoryAppender(ArrayList messages) {
        this.messages = messages;
    }
}
