/*
 * Collects the vmap:Extension children of an Extensions element into the list that
 * VmapParser.parseExtensions created and returns. For each one it reads the type, use_gdn,
 * timeOffset and min_playtime attributes. It then walks the element's content with
 * ExtensionContentParser, which adds the extension data and any nested break, and appends the
 * built AdExtension. Other children are ignored, so the list follows document order and is empty
 * when no vmap:Extension is present.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.AdExtension;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

public final class ExtensionListParser extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    public final /* synthetic */ VmapParser vmapParser;
    /**
     * Shared with parseExtensions, which returns this same list after the walk, so every addition
     * here becomes its result.
     */
    public final /* synthetic */ ArrayList extensions;

    public ExtensionListParser(VmapParser vmapParser, ArrayList arrayList) {
        super(1);
        this.vmapParser = vmapParser;
        this.extensions = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(XmlPullParser xmlPullParser) {
        try {
            XmlPullParser it = xmlPullParser;
            Intrinsics.checkNotNullParameter(it, "it");
            if (!XmlUtils.isEndTag(it) && Intrinsics.areEqual(it.getName(), "vmap:Extension")) {
                VmapParser vmapParser = this.vmapParser;
                Objects.requireNonNull(vmapParser);
                it.require(2, null, it.getName());
                String attributeValue = it.getAttributeValue(null, "type");
                // Missing string attributes become empty strings because each builder assignment
                // below is guarded by a null check that would throw on null.
                if (attributeValue == null) {
                    attributeValue = "";
                }
                String useGdnValue = it.getAttributeValue(null, "use_gdn");
                // use_gdn is true only for "true" in any letter case; an absent attribute or any
                // other text gives false.
                boolean parseBoolean = useGdnValue != null ? Boolean.parseBoolean(useGdnValue) : false;
                String timeOffset = it.getAttributeValue(null, "timeOffset");
                if (timeOffset == null) {
                    timeOffset = "";
                }
                String minPlaytime = it.getAttributeValue(null, "min_playtime");
                if (minPlaytime == null) {
                    minPlaytime = "";
                }
                AdExtension.AdExtensionBuilder builder = new AdExtension.AdExtensionBuilder();
                Intrinsics.checkNotNullParameter(attributeValue, "value");
                builder.type = attributeValue;
                builder.useGdn = parseBoolean;
                Intrinsics.checkNotNullParameter(timeOffset, "value");
                builder.timeOffset = timeOffset;
                Intrinsics.checkNotNullParameter(minPlaytime, "value");
                builder.minPlaytime = minPlaytime;
                String name = it.getName();
                Intrinsics.checkNotNullExpressionValue(name, "parser.name");
                XmlUtils.forEachUntilTag(it, name, new ExtensionContentParser(vmapParser, builder));
                // The extension is built only after forEachUntilTag returns, so the data and
                // nested break that ExtensionContentParser set on this builder are included.
                this.extensions.add(new AdExtension(builder));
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
