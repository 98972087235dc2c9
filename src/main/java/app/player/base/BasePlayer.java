package app.player.base;

import android.content.Context;
import android.net.Uri;

import g.a.c.a.p.callback.Marker;
import g.a.c.a.p.video.VideoTrack;

import com.kakao.tv.common.model.DrmInfo;
import com.kakao.tv.common.model.VideoProfile;

import g.d.a.c.j1.d0;
import g.d.a.c.l0;
import g.d.a.c.l1.h;
import g.d.a.c.n0;
import g.d.a.c.o0;
import g.d.a.c.v0;
import g.d.a.c.w0;

import java.util.List;
import java.util.Map;

/**
 * Base for playback engines. Subclasses supply the playback operations, while this class also
 * serves as the player event listener.
 */
public abstract class BasePlayer implements o0.a {
    public final Context context;
    public DrmInfo drmInfo;

    /**
     * The context is kept as given for subclasses to use.
     */
    public BasePlayer(Context context) {
        this.context = context;
    }

    public abstract void clearSurface();

    public abstract long getBufferedPosition();

    public abstract long getContentPosition();

    public abstract long getCurrentPosition();

    public abstract int getCurrentWindowIndex();

    public abstract long getDuration();

    public abstract float getPlaybackSpeed();

    public abstract int getPlaybackState();

    public abstract List<VideoTrack> getQualityList();

    public abstract v0 getTimeline();

    public abstract float getVolume();

    public abstract boolean isPlaying();

    public abstract void pause2();

    public abstract void prepare();

    public abstract void prepareSource(Map<String, String> headers, Uri uri);

    public abstract void release();

    public abstract void resume();

    public abstract void seekTo2(long position);

    public abstract void setDrmSession(Marker marker);

    public abstract void setLooping(boolean looping);

    public abstract void setMuted(boolean muted);

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract void setSubtitleLanguage(String language);

    public abstract void setVideoProfile(VideoProfile videoProfile);

    public abstract void setVideoSize(int width, int height);

    public abstract void setVolume(float volume);

    public abstract void stop();

    // Listener callbacks below forward to the interface's default implementations.
    @Override
    public void A(l0 parameters) {
        n0.c(this, parameters);
    }

    @Override
    public void D(boolean enabled) {
        n0.a(this, enabled);
    }

    @Override
    public void d(int state) {
        n0.d(this, state);
    }

    @Override
    public void k(w0 timeline, Object manifest, int reason) {
        n0.k(this, timeline, manifest, reason);
    }

    @Override
    public void l(int reason) {
        n0.g(this, reason);
    }

    @Override
    public void n() {
        n0.h(this);
    }

    @Override
    public void r(w0 timeline, int reason) {
        n0.j(this, timeline, reason);
    }

    @Override
    public void v(d0 trackGroups, h selections) {
        n0.l(this, trackGroups, selections);
    }

    @Override
    public void y(boolean enabled) {
        n0.i(this, enabled);
    }
}
