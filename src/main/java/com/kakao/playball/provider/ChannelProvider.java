/*
 * Wraps ChannelService calls. Most methods subscribe the service call on the injected API
 * scheduler, observe on the Android main thread and subscribe the caller's consumers, returning
 * the Disposable. getChannelClipLinks instead returns the configured Single without subscribing,
 * so nothing is requested until the caller subscribes. The class keeps no state beyond the service
 * and the scheduler.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.common.sort.ClipLinkSortType;
import com.kakao.playball.common.sort.HomeSortType;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.cast.biz.BizChannel;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.VideoLinks;
import com.kakao.playball.domain.model.channel.ViolationInfo;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStatus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChannelProvider {

  public ChannelService channelService;

  /**
   * Scheduler for subscribeOn in every method, including the Single handed back by
   * getChannelClipLinks.
   */
  public Scheduler scheduler;

  public ChannelProvider(@NonNull ChannelService channelService,
                         @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
    this.channelService = channelService;
    this.scheduler = scheduler;
  }

  /**
   * channelId is passed as a boxed Long, unchanged. This method and getChannel differ only in the
   * service method called and the result type.
   */
  public Disposable getBizChannel(@NonNull Long channelId,
                                  @NonNull Consumer<BizChannel> onSuccess,
                                  @NonNull Consumer<Throwable> onError) {
    return channelService.getBizChannel(channelId)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError);
  }

  public Disposable getChannel(@NonNull Long channelId,
                               @NonNull Consumer<Channel> onSuccess,
                               @NonNull Consumer<Throwable> onError) {
    return channelService.getChannel(channelId)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError);
  }

  /**
   * No request is made here. subscribeOn and observeOn only configure the chain, and the caller
   * subscribes and chooses the page.
   */
  public Single<Paginated<ClipLink>> getChannelClipLinks(@NonNull Long channelId,
                                                         @NonNull ClipLinkSortType sort,
                                                         int page) {
    // After page, a fixed 20 and true are passed, the same pair that getFirstChannelData uses.
    return channelService.getChannelClipLinks(channelId, sort, page, 20, true)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Disposable getChannelData(@NonNull Long channelId,
                                   @NonNull Consumer<Paginated<LiveLink>> onSuccess,
                                   @NonNull Consumer<Throwable> onError) {
    // channelId is turned into its decimal string, for example 123L becomes "123", because this
    // service method takes a String. The sort and status arguments are fixed to
    // HomeSortType.CcuCount and LiveStatus.ONAIR.
    return channelService.getChannelData(channelId.toString(), HomeSortType.CcuCount, LiveStatus.ONAIR)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError);
  }

  public Disposable getFirstChannelData(@NonNull Long channelId,
                                        @NonNull ClipLinkSortType sort,
                                        @NonNull Consumer<VideoLinks> onSuccess,
                                        @NonNull Consumer<Throwable> onError) {
    // Unlike getChannelClipLinks, this calls getChannelVideoLinks, always asks for page 1 and
    // yields VideoLinks rather than Paginated<ClipLink>.
    return channelService.getChannelVideoLinks(channelId, sort, 1, 20, true)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError);
  }

  public Disposable getViolationInfo(@NonNull Long channelId,
                                     @NonNull Consumer<ViolationInfo> onSuccess,
                                     @NonNull Consumer<Throwable> onError) {
    // Same chain as getChannel, delivering the channel's ViolationInfo on the main thread.
    return channelService.getViolationInfo(channelId)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError);
  }
}
