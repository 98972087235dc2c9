package app.player.tracking;

import android.view.Surface;

import app.http.request.HttpRequest2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.kakao.tv.common.model.qoe.QoeEvent;

import g.d.a.c.e0;
import g.d.a.c.j1.d0;
import g.d.a.c.j1.t;
import g.d.a.c.l0;
import g.d.a.c.l1.h;

import h2.n.c.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import t1.a.j0;
import t1.a.x0;

/**
 * Measures playback quality from player callbacks. An event is sent only if its name was
 * registered in begin, url is non-empty and stopped is false.
 */
public final class PlaybackQoeTracker implements g.d.a.c.z0.c {
    public long initialDelayStart;
    public long seekStart;
    public long rebufferStart;
    public String contentId;
    public String url;
    public boolean firstReady;
    public boolean seeking;
    public boolean stopped;
    public final Map<String, List<QoeEvent>> eventsByName = new HashMap<>();
    /**
     * Starts at 1, the same value reset restores. A first report of state 1 is ignored as a
     * repeat.
     */
    public int playbackState = 1;

    // Bits 2, 4 and 8 of flags replace numeric1, literal1 and resolution with null.
    public static void sendEvent(PlaybackQoeTracker tracker, String event, String numeric1, String literal1, String resolution, int flags) {
        String numericValue = (flags & 2) != 0 ? null : numeric1;
        String literalValue = (flags & 4) != 0 ? null : literal1;
        String resolutionValue = (flags & 8) != 0 ? null : resolution;
        // A null or empty url drops the event without building a request.
        String url = tracker.url;
        if ((url != null && url.length() != 0 ? 0 : 1) == 0) {
            QoeRecord.Basic record = new QoeRecord.Basic(url, event, numericValue, literalValue, resolutionValue);
            k.e(record, "event");
            HttpRequest2 request = record.buildRequest();
            f2.a.u.a.N(x0.e, j0.b_3, null, new SendJob(request, null), 2, null);
        }
    }

    @Override
    public void E(g.d.a.c.z0.c.a eventTime, boolean playWhenReady, int state) {
        k.e(eventTime, "eventTime");
        // Repeated reports of the same state are ignored, so a start mark cannot be overwritten by
        // a duplicate.
        if (this.playbackState == state) {
            return;
        }
        this.playbackState = state;
        // State 2 records a start mark and state 3 closes it. Other states only update
        // playbackState.
        if (state != 2) {
            if (state == 3) {
                long position = eventTime.a;
                boolean stopped = this.stopped;
                if (!stopped && !this.seeking) {
                    // Only the first state 3 after begin counts as initial delay. Every later one
                    // counts as rebuffering.
                    if (this.firstReady) {
                        if (!stopped && this.eventsByName.containsKey("rebuffering")) {
                            // Example: rebufferStart 5000 and eventTime.a 6200 send n1 "1200".
                            // Flags 12 leave literal1 and resolution out.
                            sendEvent(this, "rebuffering", String.valueOf(position - this.rebufferStart), null, null, 12);
                        }
                        // Cleared even when no rebuffering event is sent, so the next measurement
                        // starts fresh.
                        this.rebufferStart = 0;
                    } else {
                        this.firstReady = true;
                        if (!stopped && this.eventsByName.containsKey("initial_delay")) {
                            sendEvent(this, "initial_delay", String.valueOf(position - this.initialDelayStart), null, null, 12);
                        }
                        this.initialDelayStart = 0;
                    }
                }
                if (this.seeking) {
                    // Seek time uses the wall clock, not eventTime.a, so seekStart must come from
                    // System.currentTimeMillis.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!this.stopped && this.seeking && this.eventsByName.containsKey("seek")) {
                        sendEvent(this, "seek", String.valueOf(currentTimeMillis - this.seekStart), null, null, 12);
                    }
                    this.seeking = false;
                    this.seekStart = 0;
                }
            }
        } else {
            long position = eventTime.a;
            // No start mark is taken while seeking, which keeps the seek wait out of the
            // rebuffering and initial delay figures.
            if (!this.stopped && !this.seeking) {
                if (this.firstReady) {
                    this.rebufferStart = position;
                } else {
                    this.initialDelayStart = position;
                }
            }
        }
    }

    @Override
    public void N(g.d.a.c.z0.c.a eventTime, ExoPlaybackException error) {
        k.e(eventTime, "eventTime");
        k.e(error, "error");
        if (!this.stopped && this.eventsByName.containsKey("playback_fail")) {
            // "initial" means the failure came before the first state 3. Flags 10 leave numeric1
            // and resolution out.
            sendEvent(this, "playback_fail", null, this.firstReady ? "middle" : "initial", null, 10);
        }
    }

    public final void begin(String url, String contentId, List<QoeEvent> events) {
        // Reset comes first so flags, start marks and registrations from the previous content
        // never carry over.
        reset();
        this.url = url;
        this.contentId = contentId;
        if (events != null) {
            for (QoeEvent event : events) {
                CharSequence name = event.getName();
                // Events with a null or empty name cannot be looked up later and are skipped.
                if ((name != null && name.length() != 0 ? 0 : 1) != 0) {
                    continue;
                }
                Map<String, List<QoeEvent>> map = this.eventsByName;
                String name1 = event.getName();
                k.c(name1);
                List<QoeEvent> list1 = map.get(name1);
                if (list1 == null) {
                    list1 = new ArrayList<>();
                }
                list1.add(event);
                Map<String, List<QoeEvent>> map2 = this.eventsByName;
                String name2 = event.getName();
                k.c(name2);
                map2.put(name2, list1);
            }
        }
    }

    @Override
    public void g(g.d.a.c.z0.c.a eventTime, int droppedFrames, long elapsedMs) {
        k.e(eventTime, "eventTime");
        // A report of zero dropped frames is not sent.
        if (!this.stopped && this.eventsByName.containsKey("frame_drop") && droppedFrames != 0) {
            sendEvent(this, "frame_drop", String.valueOf(droppedFrames), null, null, 12);
        }
    }

    /**
     * Also clears every registered event name, so nothing is sent until begin registers names
     * again.
     */
    public final void reset() {
        this.url = null;
        this.contentId = null;
        this.firstReady = false;
        this.seeking = false;
        this.stopped = false;
        this.initialDelayStart = 0;
        this.seekStart = 0;
        this.rebufferStart = 0;
        this.playbackState = 1;
        this.eventsByName.clear();
    }

    @Override
    public void A(g.d.a.c.z0.c.a eventTime, int index, g.d.a.c.c1.d counters) {
        g.d.a.c.z0.b.e(this, eventTime, index, counters);
    }

    @Override
    public void B(g.d.a.c.z0.c.a eventTime, g.d.a.c.h1.a metadata) {
        g.d.a.c.z0.b.w(this, eventTime, metadata);
    }

    @Override
    public void C(g.d.a.c.z0.c.a eventTime, int index) {
        g.d.a.c.z0.b.D(this, eventTime, index);
    }

    @Override
    public void D(g.d.a.c.z0.c.a eventTime, int index, g.d.a.c.c1.d counters) {
        g.d.a.c.z0.b.d(this, eventTime, index, counters);
    }

    @Override
    public void F(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.k(this, eventTime);
    }

    @Override
    public void G(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.B(this, eventTime);
    }

    @Override
    public void H(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.v(this, eventTime);
    }

    @Override
    public void I(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.i(this, eventTime);
    }

    @Override
    public void J(g.d.a.c.z0.c.a eventTime, float volume) {
        g.d.a.c.z0.b.M(this, eventTime, volume);
    }

    @Override
    public void K(g.d.a.c.z0.c.a eventTime, d0 trackGroups, h trackSelections) {
        g.d.a.c.z0.b.J(this, eventTime, trackGroups, trackSelections);
    }

    @Override
    public void L(g.d.a.c.z0.c.a eventTime, int index) {
        g.d.a.c.z0.b.a(this, eventTime, index);
    }

    @Override
    public void M(g.d.a.c.z0.c.a eventTime, t.c mediaData) {
        g.d.a.c.z0.b.h(this, eventTime, mediaData);
    }

    @Override
    public void O(g.d.a.c.z0.c.a eventTime, t.c mediaData) {
        g.d.a.c.z0.b.K(this, eventTime, mediaData);
    }

    /**
     * Only checks eventTime for null and sends nothing.
     */
    @Override
    public void a(g.d.a.c.z0.c.a eventTime, int index, long timeMs, long durationMs) {
        k.e(eventTime, "eventTime");
    }

    @Override
    public void b(g.d.a.c.z0.c.a eventTime, int first, int second) {
        g.d.a.c.z0.b.H(this, eventTime, first, second);
    }

    @Override
    public void c(g.d.a.c.z0.c.a eventTime, boolean enabled) {
        g.d.a.c.z0.b.G(this, eventTime, enabled);
    }

    @Override
    public void d(g.d.a.c.z0.c.a eventTime, int width, int height, int rotation, float pixelRatio) {
        g.d.a.c.z0.b.L(this, eventTime, width, height, rotation, pixelRatio);
    }

    @Override
    public void e(g.d.a.c.z0.c.a eventTime, boolean value) {
        g.d.a.c.z0.b.o(this, eventTime, value);
    }

    @Override
    public void f(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaData) {
        g.d.a.c.z0.b.q(this, eventTime, loadEventInfo, mediaData);
    }

    @Override
    public void h(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaData) {
        g.d.a.c.z0.b.p(this, eventTime, loadEventInfo, mediaData);
    }

    @Override
    public void i(g.d.a.c.z0.c.a eventTime, int index, e0 value) {
        g.d.a.c.z0.b.g(this, eventTime, index, value);
    }

    @Override
    public void j(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.E(this, eventTime);
    }

    @Override
    public void k(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.u(this, eventTime);
    }

    @Override
    public void l(g.d.a.c.z0.c.a eventTime, int index, String text, long value) {
        g.d.a.c.z0.b.f(this, eventTime, index, text, value);
    }

    @Override
    public void m(g.d.a.c.z0.c.a eventTime, int index) {
        g.d.a.c.z0.b.A(this, eventTime, index);
    }

    @Override
    public void n(g.d.a.c.z0.c.a eventTime, Exception exception) {
        g.d.a.c.z0.b.l(this, eventTime, exception);
    }

    @Override
    public void o(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.m(this, eventTime);
    }

    @Override
    public void p(g.d.a.c.z0.c.a eventTime, int index) {
        g.d.a.c.z0.b.I(this, eventTime, index);
    }

    @Override
    public void q(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.j(this, eventTime);
    }

    @Override
    public void r(g.d.a.c.z0.c.a eventTime, int index) {
        g.d.a.c.z0.b.y(this, eventTime, index);
    }

    @Override
    public void s(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaData) {
        g.d.a.c.z0.b.s(this, eventTime, loadEventInfo, mediaData);
    }

    @Override
    public void t(g.d.a.c.z0.c.a eventTime, l0 playbackParameters) {
        g.d.a.c.z0.b.x(this, eventTime, playbackParameters);
    }

    @Override
    public void v(g.d.a.c.z0.c.a eventTime) {
        g.d.a.c.z0.b.F(this, eventTime);
    }

    @Override
    public void w(g.d.a.c.z0.c.a eventTime, boolean value) {
        g.d.a.c.z0.b.t(this, eventTime, value);
    }

    @Override
    public void x(g.d.a.c.z0.c.a eventTime, int index, long timeMs, long durationMs) {
        g.d.a.c.z0.b.b(this, eventTime, index, timeMs, durationMs);
    }

    @Override
    public void y(g.d.a.c.z0.c.a eventTime, Surface surface) {
        g.d.a.c.z0.b.C(this, eventTime, surface);
    }

    @Override
    public void z(g.d.a.c.z0.c.a eventTime, t.b loadEventInfo, t.c mediaData, IOException exception, boolean flag) {
        g.d.a.c.z0.b.r(this, eventTime, loadEventInfo, mediaData, exception, flag);
    }
}
