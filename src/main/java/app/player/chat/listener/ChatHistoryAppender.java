package app.player.chat.listener;

import com.kakao.playball.data.room.ChatHistory;

import f2.a.s.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends to the shared list only the histories it has not collected yet, and returns that new
 * tail.
 */
public final class ChatHistoryAppender implements c {
    public final ArrayList messages;

    @Override
    public final Object d(Object obj) {
        ArrayList messages = this.messages;
        List histories = (List) obj;
        // Only the entries after the last one already collected are new
        List subList = histories.subList(histories.indexOf(messages.isEmpty() ? null : (ChatHistory) messages.get(messages.size() - 1)) + 1, histories.size());
        // If the last collected entry is not in the new list, indexOf gives -1, so the whole list
        // is appended. The same happens when nothing has been collected yet.
        messages.addAll(subList);
        return subList;
    }

    public ChatHistoryAppender(ArrayList messages) {
        this.messages = messages;
    }
}
