/*
 * Injection entry point that fills the injected fields of a terms dialog fragment.
 */
package app.broadcast.setting.dialog;

public interface BroadcastTermsInjector {

    void inject(BroadcastTermsDialogFragment temp);
}
