/*
 * Blank checks on any CharSequence; isNotBlank is the exact negation of isBlank.
 */
package app.media.support;

public class StringUtils {
    /**
     * Null, empty and all-whitespace input count as blank; " a " is not.
     */
    public static boolean isBlank(CharSequence charSequence) {
        if (charSequence != null) {
            int length = charSequence.length();
            // An empty sequence skips the loop and falls through to return true, like null.
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(charSequence.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * So null and empty input give false.
     */
    public static boolean isNotBlank(CharSequence charSequence) {
        return !isBlank(charSequence);
    }
}
