/*
 * InjectableFragment calls onTermsAttached through its generated component at most once per
 * fragment instance.
 */
package app.join.terms;

public interface TermsHost {
  void onTermsAttached(TermsFragment termsFragment);
}
