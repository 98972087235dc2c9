/*
 * Marks a field for Gson to skip; DrawableFieldMatcher reads this annotation at runtime.
 */
package app.image;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DrawableField {
}
