/*
 * Scrolls the download list to the top, then 800 ms later marks a reload as requested and calls
 * reloadEmoticonList(1). Both steps check the fragment's destroyed flag first, because each runs
 * later from the view's queue and may find the fragment gone.
 */
package emoticon.edit;

public final class DelayedReloadRunnable implements Runnable {
    public final EmoticonDownloadFragment fragment;

    public DelayedReloadRunnable(EmoticonDownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void run() {
        if (!this.fragment.destroyed) {
            EmoticonDownloadFragment.getBinding(this.fragment).emoticonList.scrollToPosition(0);
            EmoticonDownloadFragment.getBinding(this.fragment).emoticonList.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!DelayedReloadRunnable.this.fragment.destroyed) {
                        DelayedReloadRunnable.this.fragment.reloadRequested = true;
                        DelayedReloadRunnable.this.fragment.reloadEmoticonList(1);
                    }
                }
            }, 800);
        }
    }
}
