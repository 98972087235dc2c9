package app.auth.ui;

/**
 * HiltFragmentBase casts the component from generatedComponent() to this type to inject itself.
 */
public interface InjectableFragment {
  void injectProfileEditFragment(ProfileEditFragment fragment);
}
