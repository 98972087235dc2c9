/*
 * Wraps the cast, chat, channel and category services behind callback-style methods. Every method
 * follows one chain: it calls one service method, subscribes it on the injected API scheduler,
 * observes on the Android main thread, and returns the Disposable from subscribing the caller's
 * success and error consumers. The methods share only the injected services and scheduler, and the
 * code imposes no order of calls between them. Some methods derive arguments from their inputs or
 * add fixed values before calling the service.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.kakao.playball.api.live.CastService;
import com.kakao.playball.api.live.ChatService;
import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.cast.Register;
import com.kakao.playball.domain.model.cast.RequestBody;
import com.kakao.playball.domain.model.cast.ResponseBody;
import com.kakao.playball.domain.model.cast.RoomData;
import com.kakao.playball.domain.model.cast.Token;
import com.kakao.playball.domain.model.cast.Unique;
import com.kakao.playball.domain.model.live.LiveLink;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CastProvider {

    public CastService castService;

    public ChatService chatService;

    public ChannelService channelService;

    public CategoryService categoryService;


    /**
     * Passed to subscribeOn in every method, so each service call starts on whatever scheduler is
     * bound to the ApiScheduler qualifier.
     */
    public Scheduler scheduler;

    /**
     * Stores the five dependencies as given. The NonNull annotations are not checked at run time,
     * so a null only fails when a method uses that service.
     */
    public CastProvider(@NonNull CastService castService,
                        @NonNull ChatService chatService,
                        @NonNull ChannelService channelService,
                        @NonNull CategoryService categoryService,
                        @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        this.castService = castService;
        this.chatService = chatService;
        this.channelService = channelService;
        this.categoryService = categoryService;
        this.scheduler = scheduler;
    }

    /**
     * Takes no input. The category list arrives on the main thread as a List.
     */
    public Disposable getCategoryList(@NonNull Consumer<List<Category>> onSuccess,
                                      @NonNull Consumer<Throwable> onError) {
        return categoryService.getCategoryList()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * livefarmId is forwarded unchanged to ChannelService.getLivefarmInfos.
     */
    public Disposable getLivefarmInfos(@NonNull String livefarmId,
                                       @NonNull Consumer<List<Unique>> onSuccess,
                                       @NonNull Consumer<Throwable> onError) {
        return channelService.getLivefarmInfos(livefarmId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable postCastToken(@NonNull String userId,
                                    @Nullable String password,
                                    @NonNull Consumer<ResponseBody<Token>> onSuccess,
                                    @NonNull Consumer<Throwable> onError) {

        // password is nullable and is forwarded unchanged next to userId. The token arrives
        // wrapped in a ResponseBody.
        return castService.castToken(userId, password)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable register(@NonNull String userId,
                               @NonNull String accessToken,
                               @NonNull String serial,
                               @NonNull String name,
                               int width,
                               int height,
                               @NonNull Consumer<Register<LiveLink>> onSuccess,
                               @NonNull Consumer<Throwable> onError) {
        // The argument order differs from this method's parameters. accessToken goes first and
        // userId fifth, with the fixed values "", "ANDROID", "playball_android" and false placed
        // around them. width and height pass through unchanged.
        return castService.register(accessToken, serial, "", name, userId, "ANDROID", "playball_android", width, height, false)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable unregister(@NonNull String castId,
                                 @NonNull Consumer<Register> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {

        // The success consumer takes the raw Register type, without the LiveLink parameter that
        // register uses.
        return castService.unregister(castId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable update(@NonNull RequestBody requestBody,
                             @NonNull Consumer<ResponseBody> onSuccess,
                             @NonNull Consumer<Throwable> onError) {
        // The caller builds the whole RequestBody. The same body type also feeds setCastReady,
        // which differs only by calling castService.ready.
        return castService.update(requestBody)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable setCastReady(@NonNull RequestBody requestBody,
                                   @NonNull Consumer<ResponseBody> onSuccess,
                                   @NonNull Consumer<Throwable> onError) {
        // Same shape as update, but it posts to castService.ready.
        return castService.ready(requestBody)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 방송 생성 API
     */
    public Disposable roomCreate(@NonNull String creator,
                                 @NonNull String title,
                                 @NonNull Integer categoroyId,
                                 @NonNull Integer maxUsers,
                                 @NonNull String passwd,
                                 @NonNull Integer isPrivate,
                                 @NonNull Consumer<RoomData> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {
        // The password flag is derived from passwd: "" gives 0 and "abc" gives 1, and passwd is
        // sent as well. passwd must be non-null because isEmpty is called on it. isPrivate is sent
        // separately from that flag.
        return chatService.create(creator,
                title,
                categoroyId,
                0, // areaCode
                1, // languageCode
                maxUsers,
                0, // isIgnore
                passwd.isEmpty() ? 0 : 1,
                passwd,
                isPrivate)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 방송 생성 완료 API
     */
    public Disposable roomLiveId(@NonNull String chatId,
                                 @NonNull String state,
                                 @NonNull String liveId,
                                 @NonNull Consumer<JsonElement> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {
        // Forwards chatId, state and liveId unchanged. The reply reaches onSuccess as an unparsed
        // JsonElement.
        return chatService.liveid(chatId, state, liveId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 방송 패스워드 변경 API
     */
    public Disposable roomUpdatePassword(@NonNull String chatId,
                                         @NonNull String passwd,
                                         @NonNull Consumer<JsonElement> onSuccess,
                                         @NonNull Consumer<Throwable> onError) {
        // The mode string follows passwd: "" sends PASSWORDOFF with the empty password, and "abc"
        // sends PASSWORDON with "abc". A null passwd throws before any request is made.
        return chatService.set(chatId, passwd.isEmpty() ? "PASSWORDOFF" : "PASSWORDON", passwd)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 방송 삭제 API
     */
    public Disposable roomDelete(@NonNull String chatId,
                                 @NonNull Consumer<JsonElement> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {
        // Deletes by chatId alone. The JSON reply reaches onSuccess unparsed.
        return chatService.delete(chatId)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
