/*
 * Injection entry point that the fragment's generated component is cast to, injecting one
 * DonationFragment.
 */
package app.donation.ui;

public interface FragmentInjector {
    void injectDonationFragment(DonationFragment fragment);
}
