/*
 * Sort orders for clips, each declared with a string key.
 */
package app.ranking.order;

public enum ClipSortType {
    Score("Score"),  PlayCount("clip.playCount"), CreateTime("clip.createTime");

    ClipSortType(String type) {
    }
}
