/*
 * Declares two build modes, NORMAL and DEVELOP, each constructed with its own name as a string.
 */
package app.config;

public enum BuildMode {
    NORMAL("NORMAL"),
    DEVELOP("DEVELOP");

    BuildMode(String value) {
    }
}
