package app.screen;

/**
 * A fragment injector that the screen aggregate (app.core.BaseScreen) combines with the others.
 * Nothing in the tree shows a screen that it injects, so it declares no members.
 */
public interface ScreenInjector {
}
