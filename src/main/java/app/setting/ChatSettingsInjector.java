package app.setting;

/**
 * A view injector that the chat aggregate (app.core.BaseSettings) combines with the chat layout
 * and reward emoticon injectors. Nothing in the tree shows a view that it injects, so it declares
 * no members.
 */
public interface ChatSettingsInjector {
}
