/*
 * Abstract component type that adds only the view model factory entry point; it declares no
 * members of its own.
 */
package app.core;

public abstract class BaseDialog implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
