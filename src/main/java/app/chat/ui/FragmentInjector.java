/*
 * Injection entry point that HiltBaseFragment gets by casting its generated component.
 */
package app.chat.ui;

public interface FragmentInjector {
    void injectChatInputDialog(ChatInputDialog chatInputDialog);
}
