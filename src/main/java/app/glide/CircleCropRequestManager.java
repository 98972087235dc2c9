/*
 * asBitmap, asDrawable, load and loadDrawable all go through as(), which builds a typed builder
 * bound to this manager's Glide and context. Default options that reach setRequestOptions in any
 * other class are copied into a new CircleCropOptions, so the stored defaults keep the typed
 * class.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager whose requests are CircleCropRequestBuilders and whose default options are kept
 * as CircleCropOptions.
 */
public class CircleCropRequestManager extends RequestManager {
    public CircleCropRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof CircleCropOptions) {
            super.setRequestOptions(options);
        } else {
            // Example: plain RequestOptions with a placeholder become a new CircleCropOptions with
            // that placeholder, since only the values that were set are merged in.
            super.setRequestOptions(new CircleCropOptions().applyRequestOptions(options));
        }
    }

    @Override
    public CircleCropRequestBuilder<Bitmap> asBitmap() {
        // The decode options are locked before apply copies their values onto the new builder.
        return as(Bitmap.class).apply(new RequestOptions().decode(Bitmap.class).lock());
    }

    @Override
    public CircleCropRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public CircleCropRequestBuilder<Drawable> loadDrawable(String str) {
        return asDrawable().load(str);
    }

    @Override
    public CircleCropRequestBuilder<Drawable> load(String str) {
        return asDrawable().load(str);
    }

    @Override
    public <ResourceType> CircleCropRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        return new CircleCropRequestBuilder<>(this.glide, this, cls, this.context);
    }
}
