package ad.tracking.vast.media;

import app.ads.model.VastMediaFile;

import java.util.Comparator;

/**
 * Ranks an ad's media files for a screen of the given size.
 */
public final class MediaFileSelector {
    public final int screenWidth;
    public final int screenHeight;

    public MediaFileSelector(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * Orders files by how far their pixel count is from the screen's, nearest first; equal ones by
     * higher bitrate.
     */
    public final class ResolutionComparator implements Comparator<VastMediaFile> {
        @Override
        public int compare(VastMediaFile a, VastMediaFile b) {
            long screen = (long) screenWidth * screenHeight;
            int byArea = Long.compare(Math.abs((long) a.width * a.height - screen), Math.abs((long) b.width * b.height - screen));
            return byArea != 0 ? byArea : Integer.compare(b.bitrate, a.bitrate);
        }
    }
}
