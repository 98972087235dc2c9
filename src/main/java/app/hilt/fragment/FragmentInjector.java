/*
 * Injection hook for LoginFragment; HiltFragment casts its generated component to this type.
 */
package app.hilt.fragment;

public interface FragmentInjector {

  void injectLoginFragment(LoginFragment fragment);
}
