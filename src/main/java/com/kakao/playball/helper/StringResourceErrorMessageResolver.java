/*
 * Finds a message for a throwable by looking up a string resource named after its class. It tries
 * the concrete class first and then each superclass above it, stopping below Throwable. If none of
 * them has a resource, it looks up the Throwable resource. The result is null when no matching
 * resource exists.
 */
package com.kakao.playball.helper;

import android.content.Context;

import androidx.annotation.NonNull;

public class StringResourceErrorMessageResolver implements ErrorMessageResolver {
    /**
     * Used to look up resource ids and strings in the app's own package.
     */
    public Context context;

    public StringResourceErrorMessageResolver(Context context) {
        this.context = context;
    }

    @NonNull
    private String getCode(Class cls) {
        // Dots become underscores; for example, `java.io.IOException` gives
        // `error_java_io_IOException`.
        return "error_" + cls.getCanonicalName().replaceAll("\\.", "_");
    }

    private String getString(Class cls) {
        String code = this.getCode(cls);
        return this.getStringByCode(code);
    }

    private String getStringByCode(String code) {
        int resource = this.getStringId(code);
        // `getIdentifier` returns 0 when no resource has that name, and this method then returns
        // null instead of throwing.
        return resource == 0 ? null : this.context.getString(resource);
    }

    private int getStringId(String code) {
        return this.context.getResources().getIdentifier(code, "string", this.context.getPackageName());
    }

    private boolean hasStringResource(String code) {
        int id = this.context.getResources().getIdentifier(code, "string", this.context.getPackageName());
        return id != 0;
    }

    @Override
    public String resolve(Throwable t) {
        // Walk up the exception hierarchy until a matching "error_<class>" string resource is found
        for (Class cls = t.getClass(); cls != null && cls != Object.class && cls != Throwable.class; cls = cls.getSuperclass()) {
            String code = this.getCode(cls);
            if (this.hasStringResource(code)) {
                return this.getString(cls);
            }
        }

        // Reached when no class below Throwable has a resource; this gives null unless
        // `error_java_lang_Throwable` is defined.
        return this.getString(Throwable.class);
    }
}
