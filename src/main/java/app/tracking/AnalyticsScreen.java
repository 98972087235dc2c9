/*
 * Annotation for classes that records a section, page name and action name, kept at run time so
 * reflection can read it.
 */
package app.tracking;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AnalyticsScreen {
    String section();
    String pageName();
    String actionName();
}
