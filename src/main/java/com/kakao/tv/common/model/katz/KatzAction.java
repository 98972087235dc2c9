/*
 * Pairs an id and a content type with an optional action button.
 */
package com.kakao.tv.common.model.katz;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KatzAction {
    private final KatzActionButton actionButton;
    private final String contentType;
    private final long id;

    public KatzAction(long id, String contentType, KatzActionButton actionButton) {
        this.id = id;
        this.contentType = contentType;
        this.actionButton = actionButton;
    }

    public final KatzActionButton getActionButton() {
        return this.actionButton;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Each set bit in mask swaps an argument for its default: bit 1 gives id 0 and bit 2 gives an
     * empty contentType; actionButton is always passed as given.
     */
    public KatzAction(long id, String contentType, KatzActionButton actionButton, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : contentType, actionButton);
    }
}
