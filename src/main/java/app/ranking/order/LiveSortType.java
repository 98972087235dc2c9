/*
 * Two live sort orders plus an index lookup that falls back to CcuCount.
 */
package app.ranking.order;

import androidx.annotation.NonNull;

public enum LiveSortType {
    CcuCount("live.ccuCount"),  CreateTime("CreateTime");

    LiveSortType(String type) {
    }

    @NonNull
    public static LiveSortType fromIndex(int index) {
        values();
        // 0 gives CcuCount and 1 gives CreateTime; -1, 2 or any other value gives CcuCount.
        if (1 >= index && index >= 0) return values()[index];
        return CcuCount;
    }
}
