/*
 * Once given to a Gson builder, this makes Gson leave out Drawable values and any field marked
 * with DrawableField.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Matches the {@link Drawable} type and fields annotated with
 * {@link DrawableField}.
 */
public final class DrawableFieldMatcher implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(final Class<?> cls) {
        // The check uses equals, so only the exact Drawable class matches and a subclass such as
        // BitmapDrawable is not skipped.
        return Drawable.class.equals(cls);
    }

    @Override
    public boolean shouldSkipField(final FieldAttributes field) {
        final DrawableField annotation = field.getAnnotation(DrawableField.class);
        return annotation != null;
    }
}
