package app.request.prefs;

/**
 * The app's preferences as injected into MyFragment; the class was missing and MyFragment reads
 * none of its members.
 */
public class AppPreferences {
}
