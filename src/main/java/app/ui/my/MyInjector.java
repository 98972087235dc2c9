package app.ui.my;

/**
 * Member-injects a MyFragment; HiltMyFragment casts its component to this before onAttach finishes.
 */
public interface MyInjector {
    void injectMyFragment(MyFragment fragment);
}
