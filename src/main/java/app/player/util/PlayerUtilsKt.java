/*
 * Collects static helpers for a video player screen: clamped request counters, view visibility and
 * fade animations, time and string formatting, conversions from play-response models into player
 * data, resolving content URIs to files, and renderer-index lookups. Most methods stand alone.
 * setVisibleWithAnimation chooses between fadeIn, fadeOut and setVisible. getFileFromUri falls
 * back to copyUriToTempFile, which releases its streams through closeQuietly. State carried
 * between calls lives in the AtomicLong counters that callers pass in and in the shared
 * profile-image pool that toChannelInfo advances.
 */
package app.player.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.kakao.playball.R;
import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.katz.KatzPlay;
import com.kakao.tv.player.model.katz.PurchaseData;
import com.kakao.tv.common.model.katz.VideoMeta;
import com.kakao.tv.player.model.impression.Channel;
import com.kakao.tv.player.model.impression.ChannelSkinData;
import com.kakao.tv.player.model.impression.PlusFriendProfile;
import com.kakao.tv.player.model.impression.PlusFriendProfileImage;

import g.a.c.a.a.metadata.ChannelInfo;
import g.a.c.a.a.metadata.RawMediaData;
import app.prefs.PlayerPrefs;
import app.animation.AnimationCallback;
import app.animation.CallbackAnimatorListener;
import app.animation.HideOnEndAnimatorListener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class PlayerUtilsKt {
    public static long lastEventMillis;
    public static Thread backgroundThread;

    // Long.MAX_VALUE marks an unbounded request and is never decremented.
    public static long subtractClamped(AtomicLong requested, long amount) {
        // The loop retries until compareAndSet succeeds, so each concurrent caller subtracts
        // exactly once against the latest value. Example: requested 10 and amount 4 stores and
        // returns 6.
        while (true) {
            long j = requested.get();
            if (j == Long.MAX_VALUE)
                return Long.MAX_VALUE;
            long l = j - amount;
            long nextValue = l;
            // Producing more than was requested is reported through RxJavaPlugins.onError, and the count is
            // stored as zero rather than going negative.
            if (l < 0L) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + l));
                nextValue = 0L;
            }
            if (requested.compareAndSet(j, nextValue))
                return nextValue;
        }
    }

    /**
     * A null from the module fails fast with a NullPointerException carrying the given message
     * rather than passing null into injection; getContext applies the same check to the context.
     */
    public static Application getApplication(ApplicationContextModule module) {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    public static Context getContext(ApplicationContextModule module) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Returns the receiver unchanged when newValue is null; otherwise every occurrence of oldValue
     * is replaced, matching case exactly.
     */
    public static final String replaceIfNotNull(String $this$replaceIfNotNull, String oldValue, String newValue) {
        String result = $this$replaceIfNotNull;
        if (newValue != null) {
            result = StringsKt.replace($this$replaceIfNotNull, oldValue, newValue, false);
        }
        return result;
    }

    /**
     * Scales by 10 to the power of decimals, rounds with Math.rint, which sends exact halves to
     * the even neighbour, then scales back. Example: 3.14159 with 2 gives 314.159, rounded to 314,
     * so 3.14; 0.125 gives 12.5, which rint makes 12, so 0.12.
     */
    public static final float roundToDecimals(float $this$roundToDecimals, int decimals) {
        $this$roundToDecimals = (float)Math.rint((float)Math.pow(10.0F, decimals) * $this$roundToDecimals) / (float)Math.pow(10.0F, decimals);
        return $this$roundToDecimals;
    }

    /**
     * Rounds up to a power of two by counting the bits needed for value minus one. Example: 5
     * gives 4, which has 29 leading zeros, so 1 << 3 is 8; 8 stays 8 because 7 also needs three
     * bits; 1 gives 1.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * A null view is ignored; false uses GONE, so the view also gives up its layout space.
     */
    public static final void setVisible(View $this$setVisible, boolean visible) {
        if ($this$setVisible != null) {
            $this$setVisible.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Animates only once the view has been laid out; before layout the visibility is set directly.
     * Flag 3 sets both default bits of fadeIn and fadeOut, so they run for 300 ms with no
     * callback.
     */
    public static final void setVisibleWithAnimation(View $this$setVisibleWithAnimationByLaidOut, boolean isVisible) {
        if ($this$setVisibleWithAnimationByLaidOut.isLaidOut()) {
            if (isVisible) {
                fadeIn($this$setVisibleWithAnimationByLaidOut, 0L, null, 3);
            } else if ($this$setVisibleWithAnimationByLaidOut.getVisibility() == View.VISIBLE) {
                // Fading out is skipped unless the view is visible, because fadeOut first forces
                // the view visible at full alpha and would show a hidden view.
                fadeOut($this$setVisibleWithAnimationByLaidOut, 0L, null, 3);
            }
        } else {
            setVisible($this$setVisibleWithAnimationByLaidOut, isVisible);
        }
    }

    /**
     * Splits at colons and fills a Korean hour, minute and second template chosen by the number of
     * parts, copying each part as written. Example: "1:02:03" gives three parts and the hour
     * template; "45" uses the seconds-only form. Four or more parts, or input that splits to
     * nothing such as ":", returns an empty string.
     */
    public static String formatKoreanTime(String time) {
        String[] parts = time.split(":");
        if (parts.length < 1)
            return "";
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        builder.setLength(0);
        switch (parts.length) {
            case 3:
                return formatter.format("%s시간 %s분 %s초", parts[0], parts[1], parts[2]).toString();
            case 2:
                return formatter.format("%s분 %s초", parts[0], parts[1]).toString();
            case 1:
                return formatter.format("%s초", parts[0]).toString();
        }
        return "";
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; any other throwable
     * returns normally so the caller can carry on handling it.
     */
    public static void rethrowIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError)throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath)throwable;
        } else if (throwable instanceof LinkageError)
            throw (LinkageError)throwable;
    }

    /**
     * Both times are rounded to whole seconds and split into hours, minutes and seconds, and only
     * the position's fields are printed. Example: position 65,400 ms with duration 3,725,000 ms
     * gives 65 s and 3,725 s; the duration has an hour, so the result is 0:01:05. A 600,000 ms
     * duration gives 01:05, and 300,000 ms gives 1:05.
     */
    public static String formatPlaybackTime(long curPosM, long durationM) {
        int timeSec = Math.round((float)curPosM / 1000);
        int remainTimeSec = Math.round((float)durationM / 1000);
        int cSecond = timeSec % 60;
        int rSecond = remainTimeSec % 60;
        int cMinute = (timeSec / 60) % 60;
        int rMinute = (remainTimeSec / 60) % 60;
        int cHour = timeSec / 3600;
        int rHour = remainTimeSec / 3600;
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        builder.setLength(0);

        // The layout follows the duration so that position and duration line up.
        String str;
        if (rHour > 0) {
            str = formatter.format("%d:%02d:%02d", cHour, cMinute, cSecond).toString();
        } else {
            if (rMinute >= 10) {
                str = formatter.format("%02d:%02d", cMinute, cSecond).toString();
            } else {
                str = formatter.format("%d:%02d", cMinute, cSecond).toString();
            }
        }
        return str;
    }

    /**
     * Copies channel fields into a ChannelInfo. A null name becomes empty, and a channel without a
     * skin image gets a pooled default image URL. The plus-friend id, uuid, name and image URL
     * each stay null whenever the profile or its image is absent.
     */
    public static final ChannelInfo toChannelInfo(Channel $this$toChannelInfo) {
        long id = $this$toChannelInfo.getId();
        String name = $this$toChannelInfo.getName();
        String channelName = name == null ? "" : name;
        ChannelSkinData channelSkinData = $this$toChannelInfo.getChannelSkinData();
        String profileImageUrl;
        if (channelSkinData == null || (profileImageUrl = channelSkinData.getProfileImageUrl()) == null) {
            // Without a skin image, the next default profile image is taken in turn.
            ProfileImagePool pool = ProfileImagePool.lazyInstance.getValue();
            int index = pool.index;
            List<String> imageNames = pool.imageNames;
            // The pool index is shared across calls and wraps to zero when it reaches the list
            // size, so channels without a skin image cycle through the names. Example: with three
            // names, once index 2 has been used the index is 3, and the next call resets it to 0.
            if (imageNames != null && index == imageNames.size()) {
                pool.index = 0;
            }
            List<String> names = pool.imageNames;
            String imageName = names != null ? names.get(pool.index++) : null;
            profileImageUrl = String.format("http://t1.cdn.example/tv/2016/common/profile/%s", imageName);
        }
        PlusFriendProfile plusFriendProfile = $this$toChannelInfo.getPlusFriendProfile();
        Long plusFriendId = plusFriendProfile != null ? Long.valueOf(plusFriendProfile.getId()) : null;
        PlusFriendProfile plusFriendProfile1 = $this$toChannelInfo.getPlusFriendProfile();
        String plusFriendUuid = plusFriendProfile1 != null ? plusFriendProfile1.getUuid() : null;
        boolean friendChannel = $this$toChannelInfo.getFriendChannel();
        boolean hasPlusFriend = $this$toChannelInfo.getHasPlusFriend();
        PlusFriendProfile plusFriendProfile2 = $this$toChannelInfo.getPlusFriendProfile();
        String plusFriendName = plusFriendProfile2 != null ? plusFriendProfile2.getName() : null;
        PlusFriendProfile plusFriendProfile3 = $this$toChannelInfo.getPlusFriendProfile();
        PlusFriendProfileImage profileImage;
        String plusFriendImageUrl;
        if (plusFriendProfile3 != null && (profileImage = plusFriendProfile3.getProfileImage()) != null) {
            plusFriendImageUrl = profileImage.getProfileImageUrl();
        } else {
            plusFriendImageUrl = null;
        }
        return new ChannelInfo(id, channelName, profileImageUrl, plusFriendId, plusFriendUuid, friendChannel,
                hasPlusFriend, plusFriendName, plusFriendImageUrl);
    }

    /**
     * Parses one JSON value from the string and maps reader failures onto Gson's own exception
     * types.
     */
    public static final JsonElement toJsonElement(String $this$toJsonElement) {
        StringReader reader = new StringReader($this$toJsonElement);
        JsonElement element;
        try {
            JsonReader jsonReader = new JsonReader(reader);
            element = Streams.parse(jsonReader);
            // Trailing content after the first value is rejected, unless the parsed element is a
            // JsonNull.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException throwable) {
            throw new JsonSyntaxException(throwable);
        } catch (IOException throwable) {
            throw new JsonIOException(throwable);
        } catch (NumberFormatException throwable) {
            throw new JsonSyntaxException(throwable);
        }
        return element;
    }

    /**
     * Builds the raw media record, or returns null when the response has no video meta. Without a
     * DASH URL and outside NPP content, the location's own profile is used and may be null.
     * Otherwise the explicit argument wins, then the stored preference, then AUTO.
     */
    public static final RawMediaData toMediaRawData(KatzPlay $this$toMediaRawData, VideoProfile videoProfile) {
        VideoLocation videoLocation = $this$toMediaRawData.getVideoLocation();
        boolean isNpp = (videoLocation != null ? videoLocation.getContentType() : null) == ContentType.NPP;
        CharSequence dashVideoUrl = $this$toMediaRawData.getDashVideoUrl();
        VideoProfile profile;
        if ((dashVideoUrl == null || dashVideoUrl.length() == 0) && !isNpp) {
            VideoLocation location = $this$toMediaRawData.getVideoLocation();
            profile = location != null ? location.getProfile() : null;
        } else {
            profile = videoProfile != null ? videoProfile : PlayerPrefs.getVideoProfile();
            if (profile == null) {
                profile = VideoProfile.AUTO;
            }
        }
        VideoMeta videoMeta = $this$toMediaRawData.getVideoMeta();
        if (videoMeta == null) {
            return null;
        }
        PurchaseData purchase = $this$toMediaRawData.getPurchase();
        PurchaseData purchase1 = $this$toMediaRawData.getPurchase();
        // The resume offset arrives in seconds and is stored in milliseconds, so 12 becomes
        // 12,000. The purchase link and guide message are null when no purchase data is present.
        return new RawMediaData(videoMeta, $this$toMediaRawData.getDashMeta(), profile,
                $this$toMediaRawData.getResumeOffsetSec() * 1000L, $this$toMediaRawData.getPvt(),
                // the kept model holds the ad request as a map; RawMediaData keeps it as JSON
                $this$toMediaRawData.getVmapReq() != null ? new com.google.gson.Gson().toJsonTree($this$toMediaRawData.getVmapReq()) : null,
                $this$toMediaRawData.getSkipOnErrorOfAdApi(),
                $this$toMediaRawData.getSkipOnErrorOfAdContents(), $this$toMediaRawData.getSeekUrl(),
                $this$toMediaRawData.getIntro(),
                purchase != null ? purchase.getPurchaseLink() : null,
                purchase1 != null ? purchase1.getGuideMessage() : null);
    }

    // Adds to the request without overflowing; returns the previous value.
    public static long addClamped(AtomicLong requested, long amount) {
        // Unlike subtractClamped, this returns the value seen before the change. A sum that goes
        // negative means the long overflowed, so the request saturates at Long.MAX_VALUE and is
        // treated as unbounded from then on. Example: Long.MAX_VALUE - 1 plus 5 wraps negative, so
        // Long.MAX_VALUE is stored. A failed compareAndSet retries with the fresh value.
        while (true) {
            long current = requested.get();
            if (current != Long.MAX_VALUE) {
                long sum = current + amount;
                long nextValue;
                if (sum < 0L) {
                    nextValue = Long.MAX_VALUE;
                } else {
                    nextValue = sum;
                }
                if (requested.compareAndSet(current, nextValue))
                    return current;
                continue;
            }
            return Long.MAX_VALUE;
        }
    }

    /**
     * True only when accessibility is enabled and touch exploration is on; the cast assumes the
     * context supplies an AccessibilityManager.
     */
    public static boolean isTouchExplorationActive(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isReady = accessibilityManager.isEnabled();
        boolean isTouchMode = accessibilityManager.isTouchExplorationEnabled();
        return isReady && isTouchMode;
    }

    /**
     * A null object throws IllegalStateException naming the class by canonical name, for example
     * "java.lang.String must be set".
     */
    public static <T> void checkNotNull(T object, Class<T> cls) {
        if (object == null) {
            String errorMessage = cls.getCanonicalName() + " must be set";
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * The template is formatted only on failure. A failed check throws IllegalStateException, not
     * IllegalArgumentException.
     */
    public static void checkArgument(boolean expression, String errorTemplate, Object... errorArgs) {
        if (!expression) {
            String errorMessage = String.format(errorTemplate, errorArgs);
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Bit 0x1 of flag replaces the given delay with a 500 ms default, the same default-argument
     * convention used by fadeIn and fadeOut. A null view is ignored; otherwise any existing click
     * listener is replaced.
     */
    public static void setThrottledClickListener(View $this$setThrottledClickListener, long delay, Function1 action, int flag) {
        if ((flag & 0x1) != 0)
            delay = 500L;
        if ($this$setThrottledClickListener != null) {
            $this$setThrottledClickListener.setOnClickListener(new ThrottledClickListener(delay, action));
        }
    }

    /**
     * Every Throwable from close is swallowed, errors included, so cleanup in a finally block
     * cannot replace the original outcome; a null closeable is skipped.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Sets the value and returns the same LiveData for chaining; LiveData requires setValue to run
     * on the main thread.
     */
    public static final <T> MutableLiveData<T> setLiveDataValue(MutableLiveData<T> $this$default, T value) {
        $this$default.setValue(value);
        return $this$default;
    }

    /**
     * Digests the string's bytes, encoded in the platform default charset, with the named
     * algorithm such as "SHA-256", and returns lowercase hex. An unknown algorithm name is logged
     * and rethrown as a RuntimeException.
     */
    public static String hashString(String str, String type) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(type);
            messageDigest.reset();
            messageDigest.update(str.getBytes());
            byte[] byteData = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (byte bt : byteData) {
                // Adding 256 forces three hex digits, and substring(1) drops the leading 1,
                // leaving two zero-padded digits. Example: byte 0x0A becomes 266, written "10a",
                // kept as "0a"; byte 0xFF becomes 511, "1ff", kept as "ff".
                stringBuffer.append(Integer.toString((bt & 0xFF) + 256, 16).substring(1));
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.e(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Bit 0x1 of flag picks the 300 ms default duration and bit 0x2 drops the callback. The view
     * is reset to transparent and made visible, any Animation attached to it is cleared, and it
     * then animates to full opacity on a decelerating curve. A null view does nothing.
     */
    public static void fadeIn(View view, long duration, AnimationCallback animationCallback, int flag) {
        if ((flag & 0x1) != 0)
            duration = 300L;
        if ((flag & 0x2) != 0)
            animationCallback = null;
        if (view != null) {
            view.setAlpha(0.0F);
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.animate().setDuration(duration).setInterpolator(new DecelerateInterpolator()).setListener(new CallbackAnimatorListener(duration, animationCallback)).alpha(1.0F).start();
        }
    }

    /**
     * Uses the same flag bits as fadeIn but runs from full opacity to transparent. The view is
     * forced visible first, so the fade can play even from GONE, and the listener receives the
     * view itself.
     */
    public static void fadeOut(View view, long duration, AnimationCallback animationCallback, int flag) {
        if ((flag & 0x1) != 0)
            duration = 300L;
        if ((flag & 0x2) != 0)
            animationCallback = null;
        if (view != null) {
            view.setAlpha(1.0F);
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.animate().setDuration(duration).setInterpolator(new DecelerateInterpolator()).setListener(new HideOnEndAnimatorListener(view, duration, animationCallback)).alpha(0.0F).start();
        }
    }

    /**
     * A generated component is cast directly; a manager's generated component is cast instead. A
     * component lacking the interface throws ClassCastException, and any other holder type throws
     * IllegalStateException naming both accepted types.
     */
    public static <T> T getEntryPoint(Object component, Class<T> interfaceClass) {
        if (component instanceof GeneratedComponent)
            return interfaceClass.cast(component);
        if (component instanceof GeneratedComponentManager) {
            Object generated = ((GeneratedComponentManager<?>) component).generatedComponent();
            return interfaceClass.cast(generated);
        }
        String message = String.format("Given component holder %s does not implement %s or %s",
                component.getClass(), GeneratedComponent.class, GeneratedComponentManager.class);
        throw new IllegalStateException(message);
    }

    /**
     * Resolves stringRes and inserts its text into the button content-description template;
     * getContentDescription does the same for a ready string.
     */
    public static String getContentDescriptionFromRes(Context context, int stringRes) {
        return context.getString(R.string.content_description_btn_message, context.getString(stringRes));
    }

    public static String getContentDescription(Context context, String str) {
        return context.getString(R.string.content_description_btn_message, str);
    }

    /**
     * Delegates to Hilt's default activity factory; createFragmentViewModelFactory is the fragment
     * counterpart.
     */
    public static ViewModelProvider.Factory createViewModelFactory(ComponentActivity activity) {
        return DefaultViewModelFactories.getActivityFactory(activity);
    }

    public static final int getDimenPixelSize(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    public static ViewModelProvider.Factory createFragmentViewModelFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    /**
     * File URIs map straight to their path and content URIs are looked up through the resolver; a
     * null URI or any other scheme gives null.
     */
    public static File getFileFromUri(Context context, ContentResolver contentResolver, Uri selectedContentUri) {
        if (selectedContentUri == null)
            return null;
        if ("file".equals(selectedContentUri.getScheme()))
            return new File(selectedContentUri.getPath());
        if ("content".equals(selectedContentUri.getScheme())) {
            String[] columns = { "_data", "_display_name" };
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(selectedContentUri, columns, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int idx;
                    // Gallery3d URIs are read by display name and others by the data column. A
                    // missing column gives index -1, and an empty value yields null rather than a
                    // File.
                    if (selectedContentUri.toString().startsWith("content://com.google.android.gallery3d")) {
                        idx = cursor.getColumnIndex("_display_name");
                    } else {
                        idx = cursor.getColumnIndex("_data");
                    }
                    if (idx != -1) {
                        String uri = cursor.getString(idx);
                        if (!TextUtils.isEmpty(uri)) {
                            return new File(uri);
                        }
                    }
                }
                return null;
            } catch (IllegalArgumentException ex) {
                // No readable path column: copy the content into a temporary file instead.
                return copyUriToTempFile(context, contentResolver, selectedContentUri);
            } catch (SecurityException securityException) {
                // A permission denial returns null without trying a copy; the finally block still
                // closes the cursor.
                return null;
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the content into a new temporary file in the app cache, named with prefix "image" and
     * suffix "tmp". It copies in 4 KB chunks until read returns -1, then returns that file. Any
     * IOException returns null. The finally block closes the input stream, descriptor and output
     * stream, and closeQuietly skips null ones.
     */
    public static File copyUriToTempFile(Context context, ContentResolver contentResolver, Uri uri) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            inputStream = new FileInputStream(fileDescriptor);
            File cacheDir = context.getCacheDir();
            File temp = File.createTempFile("image", "tmp", cacheDir);
            String outputPath = temp.getAbsolutePath();
            outputStream = new FileOutputStream(outputPath);
            byte[] bytes = new byte[4096];
            while (true) {
                int length = inputStream.read(bytes);
                if (length != -1) {
                    outputStream.write(bytes, 0, length);
                } else {
                    return new File(outputPath);
                }
            }
        } catch (IOException ex) {
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(parcelFileDescriptor);
            closeQuietly(outputStream);
        }
    }

    public static final String getResString(Context context, int resId) {
        String resources = context.getResources().getString(resId);
        return resources;
    }

    /**
     * If the window service is missing or is not a WindowManager, the new DisplayMetrics keeps its
     * zero fields, so 0 is returned.
     */
    public static final int getScreenHeight(Context context) {
        Object systemService = context.getSystemService("window");
        WindowManager windowManager = (WindowManager) (!(systemService instanceof WindowManager) ? null : systemService);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null)
                defaultDisplay.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    /**
     * Same lookup as getScreenHeight, returning widthPixels, and likewise 0 when no window manager
     * is available.
     */
    public static final int getScreenWidth(Context context) {
        Object systemService = context.getSystemService("window");
        WindowManager windowManager = (WindowManager) (!(systemService instanceof WindowManager) ? null : systemService);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null)
                defaultDisplay.getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    /**
     * The player must be a SimpleExoPlayer, or the cast throws ClassCastException. The first
     * matching renderer index is returned, or -1 when none matches.
     */
    public static final int findSubtitleRendererIndex(Player $this$subtitleRendererIndex) {
        SimpleExoPlayer player = (SimpleExoPlayer) $this$subtitleRendererIndex;
        for (int index = 0; index < player.getRendererCount(); index++) {
            // Renderer type 3 is the text track.
            if (player.getRendererType(index) == 3)
                return index;
        }
        return -1;
    }

    public static final int findVideoRendererIndex(DefaultTrackSelector $this$videoRendererIndex) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = $this$videoRendererIndex.getCurrentMappedTrackInfo();
        // No mapped track info exists until a track selection has been made, so -1 is returned
        // then.
        if (mappedTrackInfo == null)
            return -1;

        int rendererCount = mappedTrackInfo.getRendererCount();
        int i;
        for (i = 0; i < rendererCount; ) {
            // Renderer type 2 is the video track.
            if (mappedTrackInfo.getRendererType(i) == 2)
                return i;
            i++;
        }
        return -1;
    }

    public static final boolean isDigitsOnly(String input) {
        // At least one digit must span the whole string, so null and "" both give false; "0042"
        // gives true and "4.2" false.
        return (input != null && Pattern.compile("\\d+").matcher(input).matches());
    }

    /**
     * Takes absolute values and returns the other value when one is zero, then subtracts the
     * smaller from the larger until both match. Example: 12 and 18 go to 12 and 6, then 6 and 6,
     * returning 6; -4 and 0 give 4.
     */
    public static final int greatestCommonDivisor(int a1, int b1) {
        int a = a1;
        int b = b1;
        if (a1 <= 0)
            a = -a1;
        if (b1 <= 0)
            b = -b1;
        if (a == 0 || b == 0)
            return a + b;
        for (a1 = a; a1 != b; a1 = a) {
            if (a1 > b) {
                a = a1 - b;
                continue;
            }
            b -= a1;
        }
        return a1;
    }

    public static final boolean isNotNull(Object $this$isNotNull) {
        return ($this$isNotNull != null);
    }
}
