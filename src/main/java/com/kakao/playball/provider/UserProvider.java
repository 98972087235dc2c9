/*
 * Wraps UserService calls for account, channel, subscription and image-upload operations. Most
 * methods subscribe on the API scheduler, deliver on the main thread and return the Disposable for
 * cancellation. The methods returning a Single leave threading and subscription to the caller. Two
 * methods write the returned User into AuthPref before success runs: getMyInfo and putModifyUser.
 * getEnableAccount and hasFriendSyriNiaAccount turn request failures into default objects, so
 * those failures never reach their error callbacks.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.google.common.collect.Maps;
import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.common.sort.ChannelSortType;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.model.user.AgeAuth;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.domain.model.user.IdentityVerification;
import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.domain.model.user.UploadImage;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.preferences.AuthPref;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserProvider {

    public Scheduler scheduler;
    public UserService userService;
    /**
     * Updated with the returned User by getMyInfo and putModifyUser; nothing else here writes to
     * it.
     */
    public AuthPref authPref;

    public UserProvider(@NonNull UserService userService, @NonNull @IOScheduler.ApiScheduler Scheduler scheduler, @NonNull AuthPref authPref) {
        this.userService = userService;
        this.scheduler = scheduler;
        this.authPref = authPref;
    }

    public Disposable getMyInfo(@NonNull Consumer<User> success, @NonNull Consumer<Throwable> error) {
        return userService.getMyInfo()
                .map(user -> {
                    // Runs on the scheduler's thread before success is called on the main thread,
                    // so AuthPref already holds the new user when success runs; it is skipped when
                    // the request fails.
                    authPref.bindUser(user);
                    return user;
                })
                .retry(2)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable postUser(boolean is2G, @NonNull User user, @NonNull Consumer<User> success, @NonNull Consumer<Throwable> error) {
        return userService.postUser(is2G, user)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable putModifyUser(@NonNull Map<String, Object> paramMap, @NonNull Consumer<User> success, @NonNull Consumer<Throwable> error) {
        return userService.putChangeUser(paramMap)
                .map(user -> {
                    authPref.bindUser(user);
                    return user;
                })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable deleteUser(@NonNull Consumer<ResponseBody> success, @NonNull Consumer<Throwable> error) {
        return userService.deleteUser()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Takes (type, page) but passes (page, type) to the service; callers must subscribe and choose
     * threads themselves.
     */
    public Single<Paginated<Channel>> getMyPlusFriendChannels(int type, int page) {
        return userService.getMyPlusFriendChannels(page, type);
    }

    public Disposable deleteSubscribe(@NonNull Map<String, Object> paramMap, @NonNull Consumer<ResponseBody> success, @NonNull Consumer<Throwable> error) {
        return userService.deleteSubscribe(paramMap)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable getMyChannels(int size, @NonNull Consumer<Paginated<Channel>> success, @NonNull Consumer<Throwable> error) {
        // Always requests page 1 sorted by visit count, so size alone sets how many channels come
        // back.
        return userService.getChannels(1, size, ChannelSortType.VisitCount)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Takes (size, page) but the service receives (page, size); the caller handles threading.
     */
    public Single<Paginated<ChannelSubscription>> getMySubscribeList(int size, int page) {
        return userService.getSubscribe(page, size);
    }

    public Disposable postDefaultChannels(@NonNull Long userId, @NonNull String initChannelName, @NonNull Consumer<Channel> success, @NonNull Consumer<Throwable> error) {

        // The body carries the name and the user id as strings, e.g. userId 42 is sent as "42",
        // while the id also goes to the service as a separate argument.
        Map<String, String> map = Maps.newHashMap();
        map.put("name", initChannelName);
        map.put("userId", String.valueOf(userId));
        return userService.postDefaultChannels(userId, map)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable postAddPlusFriendChannels(@NonNull Map<String, Object> paramMap, @NonNull Consumer<ResponseBody> success, @NonNull Consumer<Throwable> error) {
        return userService.postPlusFriendChannels(paramMap)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    public Disposable postSubscribe(@NonNull Map<String, Object> paramMap, @NonNull Consumer<ChannelSubscription> success, @NonNull Consumer<Throwable> error) {
        return userService.postSubscribe(paramMap)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable uploadProfileImage(File file, @NonNull Consumer<UploadImage> success, @NonNull Consumer<Throwable> error) {
        // file.getName() is called on the caller's thread, so a null file throws here before any
        // request is made; the image part is named "file" with a wildcard image type.
        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), filePart);
        // A separate text/plain part whose value is "file", passed to the service as the type
        // argument.
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "file");
        return userService.uploadProfileImage(type, part)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Builds the same multipart body as uploadProfileImage but sends it to the service's
     * register-image call.
     */
    public Disposable uploadRegistImage(File file, @NonNull Consumer<UploadImage> success, @NonNull Consumer<Throwable> error) {
        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), filePart);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "file");
        return userService.uploadRegistImage(type, part)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable putSubscribe(@NonNull ChannelSubscription channelSubscription, @NonNull Consumer<ResponseBody> success, @NonNull Consumer<Throwable> error) {
        return userService.putSubscribe(channelSubscription)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable getAgeAuth(int age, @NonNull Consumer<AgeAuth> success, @NonNull Consumer<Throwable> error) {
        return userService.checkAge(age)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable getTalkAccount(@NonNull Consumer<TalkAccount> success, @NonNull Consumer<Throwable> error) {
        return userService.getHasTalkAccount()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable hasFriendSyriNiaAccount(@NonNull Consumer<TalkAccount> success, @NonNull Consumer<Throwable> error) {
        return userService.getHasFriendSyriNiaAccount()
                .onErrorReturn(throwable -> {
                    TalkAccount talkAccount = new TalkAccount();
                    return talkAccount;
                })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable getIdentityVerification(@NonNull Consumer<IdentityVerification> success, @NonNull Consumer<Throwable> error) {
        return userService.getIdentityVerification()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public Disposable getEnableAccount(@NonNull Consumer<Boolean> success, @NonNull Consumer<Throwable> error) {
        // Runs both requests and combines them with zip; each failure is replaced by an object
        // whose flag is FALSE, so zip always gets two values. The result is TRUE if either flag is
        // true: verification false and talk account true gives TRUE, and both requests failing
        // gives FALSE.
        return Single.zip(userService.getIdentityVerification().onErrorReturn(throwable -> IdentityVerification.builder().identityVerification(Boolean.FALSE).build()), userService.getHasTalkAccount().onErrorReturn(throwable -> TalkAccount.builder().hasTalkAccount(Boolean.FALSE).build()), (identityVerification, talkAccount) -> {

            if (identityVerification.getIdentityVerification()) {
                return Boolean.TRUE;
            }

            if (talkAccount.getHasTalkAccount()) {
                return Boolean.TRUE;
            }

            return Boolean.FALSE;
        })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

}
