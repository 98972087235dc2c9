/*
 * Injects MyFragment's fields from four Dagger providers. injectMembers resolves each provider
 * once per call and assigns the values in a fixed order. The tracker goes through
 * BaseFragment_MembersInjector, then the presenter, image loading delegator and message dialog go
 * through the static inject methods, which write the fragment's fields directly. The static
 * methods can also be called alone with ready values.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
    public final Provider<Tracker> trackerProvider;

    public final Provider<MyFragmentPresenterImpl> presenterProvider;

    public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

    public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

    public MyFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<MyFragmentPresenterImpl> presenterProvider,
            Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
            Provider<PlayballMessageDialog> playballMessageDialogProvider) {
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
        this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
        this.playballMessageDialogProvider = playballMessageDialogProvider;
    }

    public static MembersInjector<MyFragment> create(Provider<Tracker> trackerProvider,
            Provider<MyFragmentPresenterImpl> presenterProvider, Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
            Provider<PlayballMessageDialog> playballMessageDialogProvider) {
        return new MyFragment_MembersInjector(trackerProvider, presenterProvider, imageLoadingDelegatorProvider, playballMessageDialogProvider);
    }

    public static void injectImageLoadingDelegator(MyFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
        instance.imageLoadingDelegator = imageLoadingDelegator;
    }

    public static void injectPlayballMessageDialog(MyFragment instance, PlayballMessageDialog playballMessageDialog) {
        instance.playballMessageDialog = playballMessageDialog;
    }

    /**
     * The parameter is typed Object and cast on assignment, so passing anything but a
     * MyFragmentPresenterImpl throws ClassCastException.
     */
    public static void injectPresenter(MyFragment instance, Object presenter) {
        instance.presenter = (MyFragmentPresenterImpl) presenter;
    }

    @Override
    public void injectMembers(MyFragment instance) {
        // Each provider's get() runs on every injectMembers call, so repeated injection may assign
        // new instances depending on how each provider is scoped.
        BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectImageLoadingDelegator(instance, imageLoadingDelegatorProvider.get());
        injectPlayballMessageDialog(instance, playballMessageDialogProvider.get());
    }
}
