/*
 * Handles each child of a vmap:Extension element, filling the AdExtensionBuilder that
 * ExtensionListParser builds after the walk. An SdkAdData child contributes its trimmed text as an
 * ExtensionData value. A nested vmap:AdBreak is parsed in full by VmapParser.parseAdBreak and
 * stored on the extension. Because parseAdBreak can reach extensions again through AdSourceParser,
 * breaks and extensions nest as deep as the document does, each level recursing through these
 * callbacks over one shared parser.
 */
package vast.parser;

import app.ads.util.XmlUtils;
import app.ads.model.AdBreak;
import app.ads.model.AdExtension;
import app.ads.model.ExtensionData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

public final class ExtensionContentParser extends Lambda<Unit> implements Function1<XmlPullParser, Unit> {
    public final /* synthetic */ VmapParser vmapParser;
    public final /* synthetic */ AdExtension.AdExtensionBuilder extension;

    public ExtensionContentParser(VmapParser vmapParser, AdExtension.AdExtensionBuilder adExtensionBuilder) {
        super(1);
        this.vmapParser = vmapParser;
        this.extension = adExtensionBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(XmlPullParser xmlPullParser) {
        try {
            XmlPullParser it = xmlPullParser;
            Intrinsics.checkNotNullParameter(it, "it");
            if (!XmlUtils.isEndTag(it)) {
                // SdkAdData is compared without a prefix, unlike the vmap: elements, because names
                // are matched exactly as they appear with namespace processing off.
                if (Intrinsics.areEqual(it.getName(), "SdkAdData")) {
                    VmapParser vmapParser = this.vmapParser;
                    Objects.requireNonNull(vmapParser);
                    it.require(2, null, it.getName());
                    String text;
                    // Text is taken only when it is the first event inside the element. An empty
                    // element yields "" and leaves the parser on its end tag, while after text
                    // nextTag moves the parser on to the following tag.
                    if (it.next() == XmlPullParser.TEXT) {
                        text = it.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "parser.text");
                        it.nextTag();
                    } else {
                        text = "";
                    }
                    // Trim characters <= ' ' from both ends
                    int end = text.length() - 1;
                    boolean startFound = false;
                    int start = 0;
                    while (start <= end) {
                        boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isBlank) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    String trim = text.subSequence(start, end + 1).toString();
                    ExtensionData.ExtensionDataBuilder builder = new ExtensionData.ExtensionDataBuilder();
                    builder.value = trim;
                    ExtensionData build = new ExtensionData(builder);
                    AdExtension.AdExtensionBuilder extensionBuilder = this.extension;
                    // A repeated SdkAdData child replaces the value set by the earlier one.
                    extensionBuilder.extensionData = build;
                } else if (Intrinsics.areEqual(it.getName(), "vmap:AdBreak")) {
                    VmapParser vmapParser = this.vmapParser;
                    // A nested break must contain a vmap:AdSource, or parseAdBreak throws and the
                    // exception propagates out of every enclosing walk.
                    AdBreak value = VmapParser.parseAdBreak(vmapParser, it);
                    AdExtension.AdExtensionBuilder extensionBuilder = this.extension;
                    Objects.requireNonNull(extensionBuilder);
                    Intrinsics.checkNotNullParameter(value, "value");
                    extensionBuilder.adBreak = value;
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
