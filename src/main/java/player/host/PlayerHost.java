/*
 * Process-wide static settings for the player: application context, server Config, label and token
 * strings, image loader factory, analytics tracker and player factory. The fields are plain public
 * statics with no locking. getApplicationContext and getConfig throw
 * UninitializedPropertyAccessException until their field is assigned, so callers such as the
 * report link in ErrorListener depend on config being set first. Config is a value type whose
 * equality and hash cover all four of its fields.
 */
package player.host;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.player.factory.DefaultPlayerFactory;
import app.player.factory.PlayerFactory;
import app.player.url.ServerUrlBuilder;
import app.image.ImageLoader;
import app.image.AnalyticsTracker;

public final class PlayerHost {
    public static Context applicationContext;
    public static Config config;
    public static String label;
    public static String accessToken;
    public static ImageLoader.Factory imageLoaderFactory;
    public static AnalyticsTracker analyticsTracker;
    public static final PlayerHost instance = new PlayerHost();
    public static String tag = "";
    public static boolean debug;
    /**
     * DefaultPlayerFactory is used unless a caller replaces it.
     */
    public static PlayerFactory playerFactory = new DefaultPlayerFactory();

    public static final Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        return context;
    }

    public static final Config getConfig() {
        Config current = config;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return current;
    }

    public static final class Config {
        public final String service;
        public final Phase phase;
        public final ServerUrlBuilder phaseData;
        public int extraCode;

        /**
         * The first three arguments must be non-null; extraCode is the only field that stays
         * mutable.
         */
        public Config(String str, Phase phase, ServerUrlBuilder serverUrlBuilder, int i, int mask) {
            // Bit 8 of the mask means extraCode was not passed; it then defaults to 1.
            i = (mask & 8) != 0 ? 1 : i;
            Intrinsics.checkNotNullParameter(str, "service");
            Intrinsics.checkNotNullParameter(phase, "phase");
            Intrinsics.checkNotNullParameter(serverUrlBuilder, "phaseData");
            this.service = str;
            this.phase = phase;
            this.phaseData = serverUrlBuilder;
            this.extraCode = i;
        }

        @Override
        public boolean equals(Object o) {
            // The same reference returns true at once; otherwise the type and all four fields must
            // match.
            if (this != o) {
                if (o instanceof Config) {
                    Config other = (Config) o;
                    if (Intrinsics.areEqual(service, other.service) && Intrinsics.areEqual(phase, other.phase)
                            && Intrinsics.areEqual(phaseData, other.phaseData) && extraCode == other.extraCode) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String service = this.service;
            int result = (service != null ? service.hashCode() : 0) * 31;
            Phase phase = this.phase;
            int result2 = (result + (phase != null ? phase.hashCode() : 0)) * 31;
            ServerUrlBuilder phaseData = this.phaseData;
            // Standard 31-multiplier hash. For example, with all three object hashes 0 and
            // extraCode 1 the result is ((0*31+0)*31+0)*31+1 = 1.
            return (result2 + (phaseData != null ? phaseData.hashCode() : 0)) * 31 + extraCode;
        }

        @Override
        public String toString() {
            return "Config(service=" + service + ", phase=" + phase + ", phaseData=" + phaseData
                    + ", extraCode=" + extraCode + ")";
        }
    }

    /**
     * The constructor keeps no field for its string, so Config.toString prints the constant name,
     * e.g. phase=Beta.
     */
    public enum Phase {
        Real("real"),
        Beta("beta"),
        Sandbox("sandbox"),
        Alpha("alpha");

        Phase(String str) {
        }
    }
}
