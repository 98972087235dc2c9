/*
 * Handles each child of a vmap:AdSource element, filling the AdSourceBuilder that AdSourceParser
 * created and builds once this walk returns. A vmap:AdTagURI child becomes a Creative whose
 * mediaUrl is the element's text, stored as the builder's creative. A vmap:VASTAdData child has
 * its text parsed by VastParser into an AdList, which is wrapped in an AdContainer and stored as
 * the builder's wrapper. Other children and end tags change nothing, and a repeated child replaces
 * the value set by the earlier one.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.AdContainer;
import app.ads.model.Creative;
import app.ads.model.AdList;
import app.ads.model.AdSource;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

public final class AdSourceContentParser extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    public final /* synthetic */ VmapParser vmapParser;
    public final /* synthetic */ AdSource.AdSourceBuilder adSource;

    public AdSourceContentParser(VmapParser vmapParser, AdSource.AdSourceBuilder adSourceBuilder) {
        super(1);
        this.vmapParser = vmapParser;
        this.adSource = adSourceBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(XmlPullParser xmlPullParser) {
        try {
            XmlPullParser it = xmlPullParser;
            Intrinsics.checkNotNullParameter(it, "it");
            // End tags reach this callback too, so they are filtered out before the name checks.
            // Names keep their prefix in the comparisons because the parser runs with namespace
            // processing off.
            if (!XmlUtils.isEndTag(it)) {
                if (Intrinsics.areEqual(it.getName(), "vmap:AdTagURI")) {
                    VmapParser vmapParser = this.vmapParser;
                    Objects.requireNonNull(vmapParser);
                    // Asserts the parser sits on a START_TAG (event 2) of the current element;
                    // nextText relies on that and leaves the parser on the matching end tag.
                    it.require(2, null, it.getName());
                    String nextText = it.nextText();
                    Creative.CreativeBuilder builder = new Creative.CreativeBuilder();
                    builder.mediaUrl = nextText;
                    Creative build = new Creative(builder);
                    AdSource.AdSourceBuilder adSourceBuilder = this.adSource;
                    Objects.requireNonNull(adSourceBuilder);
                    Intrinsics.checkNotNullParameter(build, "value");
                    adSourceBuilder.creative = build;
                } else if (Intrinsics.areEqual(it.getName(), "vmap:VASTAdData")) {
                    VmapParser vmapParser = this.vmapParser;
                    Objects.requireNonNull(vmapParser);
                    it.require(2, null, it.getName());
                    // nextText accepts only text content, so the embedded VAST document must
                    // arrive as text such as CDATA. Child elements inside vmap:VASTAdData make it
                    // throw.
                    String bodyString = it.nextText();
                    Intrinsics.checkNotNullExpressionValue(bodyString, "bodyString");
                    AdList value = new VastParser(bodyString).parse();
                    AdContainer.AdContainerBuilder containerBuilder = new AdContainer.AdContainerBuilder();
                    Intrinsics.checkNotNullParameter(value, "value");
                    containerBuilder.adList = value;
                    AdContainer container = new AdContainer(containerBuilder);
                    AdSource.AdSourceBuilder adSourceBuilder = this.adSource;
                    Objects.requireNonNull(adSourceBuilder);
                    Intrinsics.checkNotNullParameter(container, "value");
                    adSourceBuilder.wrapper = container;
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
