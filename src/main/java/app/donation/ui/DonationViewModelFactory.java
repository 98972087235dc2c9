/*
 * Builds a DonationViewModel for each SavedStateHandle it receives. The context, LiveLinkApiHolder
 * and CompositeTracker are taken from their providers at create time, not when the factory is
 * built.
 */
package app.donation.ui;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.tracking.CompositeTracker;
import app.provider.user.LiveLinkApiHolder;

import com.kakao.playball.ui.donation.DonationViewModel;

import javax.inject.Provider;

public final class DonationViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Context> contextProvider;

    public final Provider<LiveLinkApiHolder> liveLinkApiHolder;

    /**
     * Supplies the CompositeTracker that is passed third to the view model.
     */
    public final Provider<CompositeTracker> adapterOuterChildRecyclerText;

    public DonationViewModelFactory(Provider<Context> contextProvider, Provider<LiveLinkApiHolder> liveLinkApiHolder, Provider<CompositeTracker> adapterOuterChildRecyclerText) {
        this.contextProvider = contextProvider;
        this.liveLinkApiHolder = liveLinkApiHolder;
        this.adapterOuterChildRecyclerText = adapterOuterChildRecyclerText;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Every call asks each provider again, so the providers decide whether instances are
        // shared between view models; the handle is passed last.
        return new DonationViewModel(this.contextProvider.get(),
                this.liveLinkApiHolder.get(),
                this.adapterOuterChildRecyclerText.get(),
                savedStateHandle);
    }
}
