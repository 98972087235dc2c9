package com.kakao.playball.base.adapter;

/**
 * Contract for screens that load content and can load it again.
 */
@Deprecated
public interface DataLoadable {
    /**
     * Load content data.
     */
    void doLoadData();

    /**
     * Reload content data.
     */
    void reloadData();
}
