/*
 * Returns whether to retry after the given KatzException.
 */
package app.player.listener;

import com.kakao.tv.player.network.exception.KatzException;

public interface RetryPolicy {
    boolean shouldRetry(KatzException katzException);
}
