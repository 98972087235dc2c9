package app.error;

import android.content.Context;
import android.content.res.Resources;

/**
 * ErrorStringResolver looks up the string resource named after an error class.
 * In case the resource is not found, null is returned.
 */
public class ErrorStringResolver {

    public Context context;

    public ErrorStringResolver(Context context) {
        this.context = context;
    }

    /**
     * Key is "error_" plus the canonical name with dots as underscores, e.g. java.io.IOException
     * gives error_java_io_IOException.
     */
    public final String getErrorKey(Class errorClass) {
        String name = errorClass.getCanonicalName();
        return new StringBuilder("error_").append(name.replaceAll("\\.", "_")).toString();
    }

    public final String getErrorMessage(Class errorClass) {
        String key = getErrorKey(errorClass);
        Resources resources = context.getResources();
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        // A zero id means no string resource with this key exists.
        if (id == 0) {
            return null;
        } else {
            return context.getString(id);
        }
    }

}
