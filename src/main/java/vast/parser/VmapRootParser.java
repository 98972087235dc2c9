/*
 * Sorts each top-level child of the VMAP root into the VMapModelBuilder that VmapParser.parse
 * builds afterwards. Each vmap:AdBreak is parsed fully and placed by its timeOffset. "start" sets
 * the pre-roll, "end" sets the post-roll, and any other value is appended to the mid-roll list in
 * document order. Each vmap:Extensions child has its extensions appended, so several such elements
 * accumulate rather than replace one another.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.AdBreak;
import app.ads.model.AdExtension;
import app.ads.model.VMapModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

public final class VmapRootParser extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    public final /* synthetic */ VmapParser vmapParser;
    public final /* synthetic */ VMapModel.VMapModelBuilder resultBuilder;

    public VmapRootParser(VmapParser vmapParser, VMapModel.VMapModelBuilder vMapModelBuilder) {
        super(1);
        this.vmapParser = vmapParser;
        this.resultBuilder = vMapModelBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(XmlPullParser xmlPullParser) {
        XmlPullParser it = xmlPullParser;
        Intrinsics.checkNotNullParameter(it, "it");
        if (!XmlUtils.isEndTag(it)) {
            if (Intrinsics.areEqual(it.getName(), "vmap:AdBreak")) {
                AdBreak value = VmapParser.parseAdBreak(this.vmapParser, it);
                String timeOffset = value.timeOffset;
                // The hash comparisons only narrow the choice and equals decides. An offset whose
                // hash matches but whose text differs falls through to the mid-roll list, as does
                // the "" given for a missing attribute.
                int hashCode = timeOffset.hashCode();
                if (hashCode != 100571) {
                    if (hashCode == 109757538 && timeOffset.equals("start")) {
                        VMapModel.VMapModelBuilder builder = this.resultBuilder;
                        Objects.requireNonNull(builder);
                        Intrinsics.checkNotNullParameter(value, "value");
                        // A later start break replaces an earlier one, and the same holds for end
                        // breaks below; mid-rolls are only ever appended.
                        builder.preRoll = value;
                        return Unit.INSTANCE;
                    }
                } else if (timeOffset.equals("end")) {
                    VMapModel.VMapModelBuilder builder = this.resultBuilder;
                    Objects.requireNonNull(builder);
                    Intrinsics.checkNotNullParameter(value, "value");
                    builder.postRoll = value;
                    return Unit.INSTANCE;
                }
                VMapModel.VMapModelBuilder builder = this.resultBuilder;
                Objects.requireNonNull(builder);
                Intrinsics.checkNotNullParameter(value, "value");
                builder.midRollList.add(value);
            } else if (Intrinsics.areEqual(it.getName(), "vmap:Extensions")) {
                List<AdExtension> extensions = VmapParser.parseExtensions(this.vmapParser, it);
                VMapModel.VMapModelBuilder builder = this.resultBuilder;
                Objects.requireNonNull(builder);
                Intrinsics.checkNotNullParameter(extensions, "value");
                // Unlike AdSourceParser, which replaces a break's extensions, the root adds to the
                // builder's existing list.
                builder.extensions.addAll(extensions);
            }
        }
        return Unit.INSTANCE;
    }
}
