/*
 * Defines the fixed set of screen states that the view model emits and UiStateObserver turns into
 * loader, footer and list updates.
 */
package app.edit.coroutine;

/**
 * UI state for editing 'favorite' or alarm
 * - a sealed class
 */
public abstract class EditAlarmUiState {
    /**
     * Each state is a stateless singleton reached through INSTANCE. Since equals is not
     * overridden, UiStateObserver's areEqual checks match only those instances, not objects built
     * with the public constructors.
     */
    public static final class ShowLoaderState extends EditAlarmUiState {
        public static final ShowLoaderState INSTANCE = new ShowLoaderState();
        public ShowLoaderState() { super(null); }
    }
    public static final class HideLoaderState extends EditAlarmUiState {
        public static final HideLoaderState INSTANCE = new HideLoaderState();
        public HideLoaderState() { super(null); }
    }
    public static final class ShowEditHeaderState extends EditAlarmUiState {
        public static final ShowEditHeaderState INSTANCE = new ShowEditHeaderState();
        public ShowEditHeaderState() { super(null); }
    }
    public static final class HideEditHeaderState extends EditAlarmUiState {
        public static final HideEditHeaderState INSTANCE = new HideEditHeaderState();
        public HideEditHeaderState() { super(null); }
    }
    public static final class RefreshListState extends EditAlarmUiState {
        public static final RefreshListState INSTANCE = new RefreshListState();
        public RefreshListState() { super(null); }
    }
    public EditAlarmUiState() {}

    /**
     * Called by the nested states with null; the marker argument is ignored.
     */
    public EditAlarmUiState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
}
