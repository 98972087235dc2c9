package app.image;

import android.graphics.drawable.Drawable;

/**
 * Matches the {@link Drawable} type and fields annotated with
 * {@link DrawableField}.
 */
public final class DrawableFieldMatcher implements g.d.d.a {
    @Override
    public boolean a(final Class<?> cls) {
        // Only exact Drawable matches, so subclasses of Drawable return false here.
        return Drawable.class.equals(cls);
    }

    @Override
    public boolean b(final g.d.d.b field) {
        final DrawableField annotation = field.a
                .getAnnotation(DrawableField.class);
        // Only fields carrying DrawableField match.
        return annotation != null;
    }
}
