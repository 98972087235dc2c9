/*
 * Asks the user to confirm adding a channel as a plus friend and, on confirmation, sends the
 * request and reports the outcome. The dialog's positive button posts the channel id through
 * userProvider. The subscription is added to the caller's CompositeDisposable, so it is disposed
 * along with the caller's other work. On success the user sees a toast, a tracking event is
 * recorded, the optional onNext runs, and a ChannelEvent for the channel is posted on the Otto
 * bus. Server errors are read as ErrorModel codes and mapped to toasts, the same bus event, or the
 * onNotExistTalkUser callback.
 */
package com.kakao.playball.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.event.ChannelEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.squareup.otto.Bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class PlusFriendUtils {

  public static void addPlusFriend(@NonNull Context context,
                                   @NonNull Bus eventBus,
                                   @NonNull CompositeDisposable compositeDisposable,
                                   @NonNull Channel channel,
                                   @NonNull UserProvider userProvider,
                                   @NonNull Tracker tracker,
                                   @Nullable Consumer<ResponseBody> onNext,
                                   @NonNull Runnable onNotExistTalkUser) {
    // The request body holds only the channel id, under the id key.
    Map params = Maps.newHashMap();
    params.put("id", channel.getId());

    PlayballMessageDialog.builder(context)
        .setTitle(channel.getPlusFriendProfile().getName())
        .setMessage(context.getString(R.string.add_plus_friend_message))
        .setPositiveButton(context.getString(R.string.add_plus_friend_button_label), (dialog, which) -> {
          compositeDisposable.add(
              userProvider.postAddPlusFriendChannels(
                  params,
                  responseBody -> {
                    ToastUtils.show(R.string.subscription_plus_friend_completion);

                    tracker.event("플친추가",
                        TrackingUtil.eventMap("채널명", channel.getName(), "채널 유저 등급", channel.getUser().getPdLevel()));

                    if (onNext != null) {
                      onNext.accept(responseBody);
                    }

                    // Tells bus subscribers that the channel was added. The same event is posted
                    // for a Duplicated error, so listeners treat the channel as added either way.
                    eventBus.post(new ChannelEvent(55, 3, channel.getId()));
                  }, throwable -> {
                    // Errors other than RetrofitException end here without any message.
                    if (throwable == null) {
                      return;
                    }

                    int msgId = R.string.error_general_exception;

                    if (throwable instanceof RetrofitException) {
                      final RetrofitException error = ((RetrofitException) throwable);

                      ErrorModel errorModel;
                      try {
                        // Parsing the error body can throw. The catch below then shows msgId,
                        // which is still the general message unless the Duplicated branch has
                        // already set it.
                        errorModel = error.getErrorBodyAs(ErrorModel.class);

                        // A body that parses to null shows the general error and stops.
                        if (errorModel == null) {
                          ToastUtils.show(R.string.error_general_exception);
                          return;
                        }

                        if ("Duplicated".equals(errorModel.getCode())) {
                          msgId = R.string.duplicate_plus_channel_added;

                          eventBus.post(new ChannelEvent(55, 3, channel.getId()));
                          ToastUtils.show(R.string.duplicate_plus_channel_added);
                        } else if ("NotExistTalkUser".equals(errorModel.getCode())) {
                          // No toast is shown for this code; the caller's runnable decides how to
                          // respond.
                          onNotExistTalkUser.run();
                        } else {
                          ToastUtils.show(R.string.error_general_exception);
                        }
                      } catch (Exception e) {
                        ToastUtils.show(msgId);
                        Timber.e(e);
                      }
                    }
                  }));
        }).setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
        .build()
        .show();
  }
}
