/*
 * Settings screen where the user picks the default playback quality for live and VOD streams.
 * onCreateView builds the binding from nine required views. onViewCreated fills two arrays in the
 * order auto, ultra, high, low, checks the stored options and attaches click listeners. A click
 * maps the view id to an option (0 auto, 1 main/low, 2 high, 3 high4/ultra), logs a tracker click,
 * saves the option in SettingPrefs and moves the checkmark. settingPref and tracker must be set
 * before use; their getters throw if they are not.
 */
package app.setting.quality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.R;
import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.data.SettingPrefs;
import app.databinding.QualityBinding;
import app.tracking.AnalyticsScreen;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

@AnalyticsScreen(pageName = "setting_profile", section = "setting", actionName = "화질 설정 페이지 조회")
public final class QualitySettingFragment extends HiltBaseFragment {

    public SettingPrefs settingPref;
    public CompositeTracker tracker;

    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public QualityBinding binding;
    /**
     * Position in textVOD of the view that now shows the checkmark; starts at 0 (auto) and is kept
     * across view recreation.
     */
    public int vodQualityIndex;
    public int liveQualityIndex;
    /**
     * Ordered auto, ultra, high, low; the index mapping in the highlight methods depends on this
     * order.
     */
    public TextView[] textLive;
    public TextView[] textVOD;

    public static final int INITIAL_INDEX = 0;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when tracker is unset; the throw after
     * that call is never reached and only lets the method compile.
     */
    public final CompositeTracker getTracker() {
        CompositeTracker tracker = this.tracker;
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    public final SettingPrefs getSettingPref() {
        SettingPrefs settingPrefs = this.settingPref;
        if (settingPrefs != null) {
            return settingPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingPref");
        throw null;
    }

    /**
     * Turns the clicked live view's id into a stored option and tracking labels. For example,
     * text_live_quality_low gives option 1 with element "MAIN". An id that is not one of the four
     * live views falls to the default: option 2 with "undefined" labels.
     */
    public final void onLiveQualityClick(View view) {
        String element;
        String name;
        int option;
        switch (view.getId()) {
            case R.id.text_live_quality_auto:
                element = "AUTO";
                name = "LIVE 기본 화질 AUTO 설정";
                option = 0;
                break;
            case R.id.text_live_quality_high:
                option = 2;
                element = "HIGH";
                name = "LIVE 기본 화질 HIGH 설정";
                break;
            case R.id.text_live_quality_low:
                option = 1;
                element = "MAIN";
                name = "LIVE 기본 화질 MAIN 설정";
                break;
            case R.id.text_live_quality_ultra:
                element = "HIGH4";
                name = "LIVE 기본 화질 HIGH4 설정";
                option = 3;
                break;
            default:
                element = "undefined";
                name = "undefined";
                option = 2;
                break;
        }
        CompositeTracker tracker = this.getTracker();
        // Logs the click with the same fixed strings as the VOD handler, except for
        // "live_default".
        TrackingKt.click(tracker, "setting", "setting_profile", "live_default", element, name);
        // The preference is saved before the highlight, so the checked view and the stored value
        // agree.
        this.getSettingPref().liveQualityOption().set(option);
        this.highlightLiveQuality(option);
    }

    public final void onVodQualityClick(View view) {
        String element;
        String name;
        int option;
        switch (view.getId()) {
            case R.id.text_vod_quality_auto:
                element = "AUTO";
                name = "VOD 기본 화질 AUTO 설정";
                option = 0;
                break;
            case R.id.text_vod_quality_high:
                option = 2;
                element = "HIGH";
                name = "VOD 기본 화질 HIGH 설정";
                break;
            case R.id.text_vod_quality_low:
                option = 1;
                element = "MAIN";
                name = "VOD 기본 화질 MAIN 설정";
                break;
            case R.id.text_vod_quality_ultra:
                element = "HIGH4";
                name = "VOD 기본 화질 HIGH4 설정";
                option = 3;
                break;
            default:
                element = "undefined";
                name = "undefined";
                option = 2;
                break;
        }
        CompositeTracker tracker = this.getTracker();
        TrackingKt.click(tracker, "setting", "setting_profile", "vod_default", element, name);
        this.getSettingPref().vodQualityOption().set(option);
        this.highlightVodQuality(option);
    }

    // Options map to their position in the view arrays: auto, ultra, high, low
    public final void highlightLiveQuality(int option) {
        TextView[] textViewArr = this.textLive;
        if (textViewArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textLive");
            throw null;
        }
        // Clears the checkmark on the previously checked view first, because only one option may
        // show it.
        textViewArr[this.liveQualityIndex].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Example: option 3 (HIGH4) sets index 1, which is textLiveQualityUltra. An option outside
        // 0..3 leaves the index unchanged, so the checkmark goes back on the view that was just
        // cleared.
        if (option == 0) {
            this.liveQualityIndex = 0;
        } else if (option == 1) {
            this.liveQualityIndex = 3;
        } else if (option == 2) {
            this.liveQualityIndex = 2;
        } else if (option == 3) {
            this.liveQualityIndex = 1;
        }
        TextView[] liveTexts = this.textLive;
        if (liveTexts != null) {
            // Puts ic_check_quality in the right-hand drawable slot of the newly chosen view.
            liveTexts[this.liveQualityIndex].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_quality, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textLive");
            throw null;
        }
    }

    // Options map to their position in the view arrays: auto, ultra, high, low
    public final void highlightVodQuality(int option) {
        TextView[] textViewArr = this.textVOD;
        if (textViewArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textVOD");
            throw null;
        }
        textViewArr[this.vodQualityIndex].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (option == 0) {
            this.vodQualityIndex = 0;
        } else if (option == 1) {
            this.vodQualityIndex = 3;
        } else if (option == 2) {
            this.vodQualityIndex = 2;
        } else if (option == 3) {
            this.vodQualityIndex = 1;
        }
        TextView[] vodTexts = this.textVOD;
        if (vodTexts != null) {
            vodTexts[this.vodQualityIndex].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_quality, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textVOD");
            throw null;
        }
    }

    // Inflates the layout and binds its views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is later cast to LinearLayout, so the layout's top element must be one.
        View view = inflater.inflate(R.layout.fragment_quality_setting, container, false);
        // missingId always holds the id about to be looked up, so if a lookup returns null, the
        // exception below names that view. For example, a layout without text_vod_quality_high
        // stops with missingId set to that id.
        int missingId = R.id.text_live_quality_auto;
        TextView textLiveQualityAuto = (TextView) view.findViewById(R.id.text_live_quality_auto);
        if (textLiveQualityAuto != null) {
            missingId = R.id.text_live_quality_high;
            TextView textLiveQualityHigh = (TextView) view.findViewById(R.id.text_live_quality_high);
            if (textLiveQualityHigh != null) {
                missingId = R.id.text_live_quality_low;
                TextView textLiveQualityLow = (TextView) view.findViewById(R.id.text_live_quality_low);
                if (textLiveQualityLow != null) {
                    missingId = R.id.text_live_quality_ultra;
                    TextView textLiveQualityUltra = (TextView) view.findViewById(R.id.text_live_quality_ultra);
                    if (textLiveQualityUltra != null) {
                        missingId = R.id.text_vod_quality_auto;
                        TextView textVodQualityAuto = (TextView) view.findViewById(R.id.text_vod_quality_auto);
                        if (textVodQualityAuto != null) {
                            missingId = R.id.text_vod_quality_high;
                            TextView textVodQualityHigh = (TextView) view.findViewById(R.id.text_vod_quality_high);
                            if (textVodQualityHigh != null) {
                                missingId = R.id.text_vod_quality_low;
                                TextView textVodQualityLow = (TextView) view.findViewById(R.id.text_vod_quality_low);
                                if (textVodQualityLow != null) {
                                    missingId = R.id.text_vod_quality_ultra;
                                    TextView textVodQualityUltra = (TextView) view.findViewById(R.id.text_vod_quality_ultra);
                                    if (textVodQualityUltra != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            // Built only when all nine views were found; the
                                            // binding is kept in the field for onViewCreated.
                                            QualityBinding inflate = new QualityBinding((LinearLayout) view, textLiveQualityAuto,
                                                    textLiveQualityHigh, textLiveQualityLow, textLiveQualityUltra, textVodQualityAuto,
                                                    textVodQualityHigh, textVodQualityLow, textVodQualityUltra, toolbar);
                                            binding = inflate;
                                            LinearLayout linearLayout = inflate.root;
                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "inflate(inflater, container, false).also {\n        binding = it\n    }.root");
                                            return linearLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the error message carries the resource name of
        // the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Reports the page view to the tracker
    @Override
    public void onResume() {
        super.onResume();
        CompositeTracker tracker = this.getTracker();
        // Runs on every resume, not just the first display, so returning to this screen logs
        // another page view.
        TrackingKt.page(tracker, this.getTrackingTitle(), this.getTrackingId(), this.getTrackingName());
    }

    // Collects the quality options and wires up their listeners
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        QualityBinding binding = this.binding;
        if (binding != null) {
            // This order (auto, ultra, high, low) is the one the highlight methods' index mapping
            // assumes.
            this.textLive = new TextView[]{binding.textLiveQualityAuto, binding.textLiveQualityUltra, binding.textLiveQualityHigh, binding.textLiveQualityLow};
            this.textVOD = new TextView[]{binding.textVodQualityAuto, binding.textVodQualityUltra, binding.textVodQualityHigh, binding.textVodQualityLow};
            // The toolbar's back control logs a "back" click, then hands navigation to the
            // activity's back handling.
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CompositeTracker tracker = QualitySettingFragment.this.getTracker();
                    TrackingKt.click(tracker, "setting", "setting_profile_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
                    QualitySettingFragment.this.requireActivity().onBackPressed();
                }
            });
            // The stored options arrive as Object and are read through Number. Because the index
            // fields outlive the view, the first highlight clears whichever position they held in
            // the fresh arrays.
            this.highlightLiveQuality(((Number) this.getSettingPref().liveQualityOption().get()).intValue());
            this.highlightVodQuality(((Number) this.getSettingPref().vodQualityOption().get()).intValue());
            // Kind 0 makes this listener call onLiveQualityClick; kind 1 below routes to
            // onVodQualityClick.
            QualityClickListener liveListener = new QualityClickListener(0, this);
            TextView[] liveTexts = this.textLive;
            if (liveTexts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textLive");
                throw null;
            }
            // A View[] copy of textLive is what gets passed to ViewUtils.setOnClickListeners along
            // with the listener.
            View[] liveViews = new View[liveTexts.length];
            System.arraycopy(liveTexts, 0, liveViews, 0, liveTexts.length);
            ViewUtils.setOnClickListeners(liveListener, liveViews);
            QualityClickListener vodListener = new QualityClickListener(1, this);
            TextView[] vodTexts = this.textVOD;
            if (vodTexts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textVOD");
                throw null;
            }
            View[] vodViews = new View[vodTexts.length];
            System.arraycopy(vodTexts, 0, vodViews, 0, vodTexts.length);
            ViewUtils.setOnClickListeners(vodListener, vodViews);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
