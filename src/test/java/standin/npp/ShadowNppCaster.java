// Stand-in for the native "npp-streamer" library behind com.kakao.nppparserandroid.NppCaster (no
// registry serves it, and there is no native build here). NppCaster's own code runs unchanged: under
// Robolectric with instrumentedPackages = "com.kakao.nppparserandroid", its System.loadLibrary call is
// a no-op and its native methods land here. A created channel runs until it is closed; it sends
// nothing anywhere, and the camera's cast API (the stand-in server) is what makes the broadcast live.
package standin.npp;

import com.kakao.nppparserandroid.Data;
import com.kakao.nppparserandroid.NppCaster;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NppCaster.class)
public class ShadowNppCaster {
    private static boolean running;

    @Implementation
    protected static int NPPCreateMultiChannelEx(NppCaster.Callback callback, Data data) {
        running = true;
        return 0;
    }

    @Implementation
    protected static int NPPCloseChannel() {
        running = false;
        return 0;
    }

    @Implementation
    protected static int NPPCloseChannelEx() {
        running = false;
        return 0;
    }

    @Implementation
    protected static boolean NPPIsRunning() {
        return running;
    }

    @Implementation
    protected static void NPPSetCastToken(String token) {
    }

    @Implementation
    protected static void NPPSetNetworkMode(int mode) {
    }

    @Implementation
    protected static int NPPGetBroadcastQueuingTime() {
        return 0;
    }
}
