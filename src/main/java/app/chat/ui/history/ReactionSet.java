/*
 * Mutable set of unique string ids that ChatHistoryAdapter shares with its reaction holders.
 */
package app.chat.ui.history;

import java.util.HashSet;

public final class ReactionSet {
    public final HashSet<String> reactedIds = new HashSet<>();
}
