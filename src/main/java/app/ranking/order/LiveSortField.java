/*
 * Sort fields for live broadcasts, each declared with a string key.
 */
package app.ranking.order;

public enum LiveSortField {
    Score("Score"),  CcuCount("live.ccuCount"), CreateTime("CreateTime");

    LiveSortField(String live) {
    }
}
