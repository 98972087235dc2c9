/*
 * Gives callers a Glide request manager whose methods all return CircleCropRequestBuilder or
 * GlideRequests, so chained calls keep the typed builder. The `as` override is where the typed
 * builder is made. The `as…`, `download…` and `load` overrides call the inherited method and cast
 * what it returns, which works only because that builder came from `as`. `setRequestOptions` makes
 * sure every options object the manager stores is a CircleCropOptions.
 */
package com.kakao.playball.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import app.glide.CircleCropOptions;
import app.glide.CircleCropRequestBuilder;

/**
 * RequestManager subclass that narrows every return type to CircleCropRequestBuilder or GlideRequests, so
 * callers can chain the typed request API without casting. It is also the app's
 * CircleCropRequestManager (one request manager factory for Glide), so the code that casts
 * Glide.with(...) to either type gets it.
 */
public class GlideRequests extends app.glide.CircleCropRequestManager {
    /**
     * Passes all four arguments straight to the superclass. The Lifecycle and tree node let Glide
     * pause, resume and clear this manager's requests together with the component that owns it.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Stored options are always CircleCropOptions; plain RequestOptions are copied into a fresh
        // CircleCropOptions first.
        if (requestOptions instanceof CircleCropOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // `apply` merges the caller's settings into the new CircleCropOptions, so the stored
            // value has the typed class and still keeps every setting the caller made.
            super.setRequestOptions(new CircleCropOptions().apply(requestOptions));
        }
    }

    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Glide merges these options into the current defaults and returns the manager itself, so
        // the cast to GlideRequests holds.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * The CircleCropRequestBuilder casts below hold only because the base RequestManager builds its requests
     * through this override.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> CircleCropRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passing `this` makes this manager the owner of the new builder, so requests built from
        // it are tracked and cleared with this manager's lifecycle.
        return new CircleCropRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Bitmap> asBitmap() {
        // In Glide, the base `asBitmap` calls `as(Bitmap.class)` and then applies bitmap-only
        // options, so the object returned is the builder made above.
        return (CircleCropRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> asDrawable() {
        return (CircleCropRequestBuilder) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<File> asFile() {
        return (CircleCropRequestBuilder) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<GifDrawable> asGif() {
        // The GIF request also goes through `as`; the result holds an animated GifDrawable rather
        // than a Bitmap.
        return (CircleCropRequestBuilder) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<File> download(@Nullable Object model) {
        // Gives a request whose result is a File from the download cache for the given model, not
        // a decoded image.
        return (CircleCropRequestBuilder) super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<File> downloadOnly() {
        return (CircleCropRequestBuilder) super.downloadOnly();
    }

    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike `applyDefaultRequestOptions`, this replaces the defaults instead of merging into
        // them. The new options then pass through the `setRequestOptions` override above.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (CircleCropRequestBuilder) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (CircleCropRequestBuilder) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable String string) {
        return (CircleCropRequestBuilder) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (CircleCropRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable File file) {
        return (CircleCropRequestBuilder) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The id may name either a drawable or a raw resource, which is why both resource
        // annotations are present.
        return (CircleCropRequestBuilder) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public CircleCropRequestBuilder<Drawable> load(@Nullable URL url) {
        // The base method is deprecated, so this one carries `@Deprecated` too; it still returns
        // the same typed builder as the other overloads.
        return (CircleCropRequestBuilder) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable byte[] bytes) {
        return (CircleCropRequestBuilder) super.load(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public CircleCropRequestBuilder<Drawable> load(@Nullable Object model) {
        // This overload takes any model. Glide chooses how to fetch it from its registered loaders
        // when the request runs, not here.
        return (CircleCropRequestBuilder) super.load(model);
    }
}
