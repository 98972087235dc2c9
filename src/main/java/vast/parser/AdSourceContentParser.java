package vast.parser;

import app.ads.util.CommonUtils;
import app.ads.model.AdContainer;
import app.ads.model.AdList;
import app.ads.model.AdSource;
import app.ads.vast.xml.model.AdTagUri;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

/**
 * Handles child events of a vmap:AdSource. vmap:AdTagURI and vmap:VASTAdData set separate fields,
 * so both can be present. If either repeats, the last one is kept.
 */
public final class AdSourceContentParser extends Lambda implements Function1<XmlPullParser, Unit> {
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
            Intrinsics.e(it, "it");
            if (!CommonUtils.isEndTag(it)) {
                if (Intrinsics.areEqual(it.getName(), "vmap:AdTagURI")) {
                    VmapParser vmapParser = this.vmapParser;
                    Objects.requireNonNull(vmapParser);
                    it.require(2, null, it.getName());
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the enclosing loop resumes at the next sibling.
                    String nextText = it.nextText();
                    AdTagUri.AdTagUriBuilder builder = new AdTagUri.AdTagUriBuilder();
                    // The URI is stored as raw text, with no trimming or validation.
                    builder.uri = nextText;
                    AdTagUri build = new AdTagUri(builder);
                    AdSource.AdSourceBuilder builder2 = this.adSource;
                    Objects.requireNonNull(builder2);
                    Intrinsics.e(build, "value");
                    builder2.adTagUri = build;
                } else if (Intrinsics.areEqual(it.getName(), "vmap:VASTAdData")) {
                    VmapParser vmapParser2 = this.vmapParser;
                    Objects.requireNonNull(vmapParser2);
                    it.require(2, null, it.getName());
                    String bodyString = it.nextText();
                    Intrinsics.d(bodyString, "bodyString");
                    // The element body is parsed as a VAST document of its own. Any exception from
                    // it propagates out of this callback through the rethrow below.
                    AdList value = new VastParser(bodyString).parse();
                    AdContainer.AdContainerBuilder builder3 = new AdContainer.AdContainerBuilder();
                    Intrinsics.e(value, "value");
                    builder3.adList = value;
                    AdContainer build2 = new AdContainer(builder3);
                    AdSource.AdSourceBuilder builder4 = this.adSource;
                    Objects.requireNonNull(builder4);
                    Intrinsics.e(build2, "value");
                    builder4.vastAdData = build2;
                }
            }
            return Unit.a;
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
