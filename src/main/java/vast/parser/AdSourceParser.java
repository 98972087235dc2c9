/*
 * Handles each child of a vmap:AdBreak element for VmapParser.parseAdBreak, writing into the
 * AdBreakBuilder it shares with that method. A vmap:AdSource child is read from its attributes,
 * its content is walked with AdSourceContentParser, and the built AdSource is set on the break. A
 * vmap:Extensions child is turned into a list by VmapParser.parseExtensions and set as the break's
 * extensions. After the walk, parseAdBreak reads adSource from the shared builder and fails if
 * none was set.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.AdBreak;
import app.ads.model.AdExtension;
import app.ads.model.AdSource;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

public final class AdSourceParser extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    public final /* synthetic */ VmapParser vmapParser;
    public final /* synthetic */ AdBreak.AdBreakBuilder adBreak;

    public AdSourceParser(VmapParser vmapParser, AdBreak.AdBreakBuilder adBreakBuilder) {
        super(1);
        this.vmapParser = vmapParser;
        this.adBreak = adBreakBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(XmlPullParser xmlPullParser) {
        try {
            XmlPullParser it = xmlPullParser;
            Intrinsics.checkNotNullParameter(it, "it");
            if (!XmlUtils.isEndTag(it)) {
                if (Intrinsics.areEqual(it.getName(), "vmap:AdSource")) {
                    VmapParser vmapParser = this.vmapParser;
                    Objects.requireNonNull(vmapParser);
                    it.require(2, null, it.getName());
                    AdSource.AdSourceBuilder builder = new AdSource.AdSourceBuilder();
                    String attributeValue = it.getAttributeValue(null, "id");
                    // A missing id becomes an empty string, since the null check guarding the
                    // builder assignment would otherwise throw.
                    if (attributeValue == null) {
                        attributeValue = "";
                    }
                    String allowMultipleAdsValue = it.getAttributeValue(null, "allowMultipleAds");
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so
                    // "TRUE" yields true while "1", "yes" or a missing attribute yield false.
                    boolean parseBoolean = allowMultipleAdsValue != null ? Boolean.parseBoolean(allowMultipleAdsValue) : false;
                    String followRedirectsValue = it.getAttributeValue(null, "followRedirects");
                    boolean followRedirects = followRedirectsValue != null ? Boolean.parseBoolean(followRedirectsValue) : false;
                    Intrinsics.checkNotNullParameter(attributeValue, "value");
                    builder.adId = attributeValue;
                    builder.allowMultipleAds = parseBoolean;
                    builder.followRedirects = followRedirects;
                    String name = it.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "parser.name");
                    // The AdSource is built only after this walk returns, so the creative and
                    // wrapper that AdSourceContentParser sets on this same builder are included.
                    XmlUtils.forEachUntilTag(it, name, new AdSourceContentParser(vmapParser, builder));
                    AdSource build = new AdSource(builder);
                    AdBreak.AdBreakBuilder adBreakBuilder = this.adBreak;
                    // A second vmap:AdSource in the same break replaces the first. Likewise a
                    // second vmap:Extensions replaces the list below rather than appending to it.
                    adBreakBuilder.adSource = build;
                } else if (Intrinsics.areEqual(it.getName(), "vmap:Extensions")) {
                    VmapParser vmapParser = this.vmapParser;
                    List<AdExtension> value = VmapParser.parseExtensions(vmapParser, it);
                    AdBreak.AdBreakBuilder adBreakBuilder = this.adBreak;
                    adBreakBuilder.extensions = value;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
