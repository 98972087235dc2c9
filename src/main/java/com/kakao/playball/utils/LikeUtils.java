/*
 * Sends a like for a live link after checking that the user is logged in and that the account is
 * enabled.
 */
package com.kakao.playball.utils;

import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.UserProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class LikeUtils {
    public static void requestLike(final AuthPref authPref,
                                   final LiveLinkProvider liveLinkProvider,
                                   final UserProvider userProvider,
                                   final CompositeDisposable disposable,
                                   final LiveLink liveLink,
                                   @Nullable final Runnable postResultReceivedRunnable,
                                   final Runnable loginRunnable,
                                   final Consumer<LiveLink> nextConsumer,
                                   final Consumer<Throwable> errConsumer) {
        // Without authorization only loginRunnable runs, and no request is made.
        if (!authPref.isAuthorized()) {
            loginRunnable.run();
            return;
        }

        // A null liveLink makes no request and runs no callback.
        if (liveLink != null) {
            disposable.add(userProvider.getEnableAccount(
                    isEnable -> {
                        if (isEnable) {
                            // The enabled state is stored in AuthPref before the like request, and
                            // that request is added to the same CompositeDisposable.
                            authPref.enableAccount().put(Boolean.TRUE);

                            // On success nextConsumer gets the liveLink passed in, not the
                            // response body, and failures go to errConsumer.
                            // postResultReceivedRunnable is not run on this path.
                            disposable.add(liveLinkProvider.increaseLikeCount(liveLink.getId(),
                                    responseBody -> nextConsumer.accept(liveLink),
                                    errConsumer));
                        } else {
                            // A disabled account or a failed check both end with the optional
                            // postResultReceivedRunnable and no like.
                            if (postResultReceivedRunnable != null) {
                                postResultReceivedRunnable.run();
                            }
                        }
                    },
                    throwable -> {
                        Timber.e(throwable);

                        if (postResultReceivedRunnable != null) {
                            postResultReceivedRunnable.run();
                        }
                    }));
        }
    }
}
