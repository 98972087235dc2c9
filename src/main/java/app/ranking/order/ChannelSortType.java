/*
 * Sort orders for channel lists, each declared with a string label.
 */
package app.ranking.order;

public enum ChannelSortType {
    Score("Score"),  SubscriberCount("SubscriberCount"), FriendCount("FriendCount"), CreatedTime("CreatedTime"),
    VisitCount("VisitCount");

    ChannelSortType(String type) {
    }
}
