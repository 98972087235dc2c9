/*
 * Reads an errorOutput XML document into the ErrorOutput held by this object, copying the trimmed
 * text of its httpStatus, message and errorCode children. parse walks the root's direct children
 * with a pull parser and hands each known child to readText. It skips any other element together
 * with everything nested inside it.
 */
package vast.parser;

import android.util.Xml;

import app.ads.vast.xml.model.ErrorOutput;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ErrorOutputParser {
    public final ErrorOutput errorOutput = new ErrorOutput();
    public final String data;

    public ErrorOutputParser(String data) {
        this.data = data;
    }

    public final void parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, element names are matched exactly as written in the
        // document.
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        // nextTag moves to the first tag, and require demands that it be a START_TAG (event 2)
        // named errorOutput, so any other root throws.
        parser.require(2, null, "errorOutput");
        // Each pass reads one event. The first END_TAG (event 3) seen here belongs to the root,
        // because known children and skipped elements are consumed through their own end tags.
        // Text between children is passed over by the START_TAG check below.
        while (parser.next() != 3) {
            Intrinsics.checkNotNullExpressionValue(parser, "p");
            if (parser.getEventType() == 2) {
                if (Intrinsics.areEqual(parser.getName(), "httpStatus")) {
                    parser.require(2, null, "httpStatus");
                    this.errorOutput.httpStatus = readText(parser);
                    // readText leaves the parser on the child's end tag; if the child held a
                    // nested element instead, this check throws.
                    parser.require(3, null, "httpStatus");
                } else if (Intrinsics.areEqual(parser.getName(), "message")) {
                    parser.require(2, null, "message");
                    this.errorOutput.message = readText(parser);
                    parser.require(3, null, "message");
                } else if (Intrinsics.areEqual(parser.getName(), "errorCode")) {
                    parser.require(2, null, "errorCode");
                    this.errorOutput.errorCode = readText(parser);
                    parser.require(3, null, "errorCode");
                } else {
                    // Unknown children are skipped through their own end tag.
                    int depth = 1;
                    // depth starts at 1 for the start tag already read. For <x><y/></x>, the
                    // following events take it to 2, then 1, then 0, leaving the parser on </x>.
                    while (depth != 0) {
                        int event = parser.next();
                        if (event == 2) {
                            depth++;
                        } else if (event == 3) {
                            depth--;
                        }
                    }
                }
            }
        }
    }

    public final String readText(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String nextText;
        // Only a TEXT event (4) directly after the start tag is taken. An empty element yields ""
        // with the parser already on its end tag; after text, nextTag steps to the closing tag.
        if (xmlPullParser.next() == 4) {
            nextText = xmlPullParser.getText();
            Intrinsics.checkNotNullExpressionValue(nextText, "parser.text");
            xmlPullParser.nextTag();
        } else {
            nextText = "";
        }
        // Trim characters <= ' ' from both ends
        int end = nextText.length() - 1;
        // For "\n  404 \t", start advances from 0 to 3 and end steps back from 7 to 5, giving
        // "404". All-blank text pushes start past end, and the result is "".
        boolean startFound = false;
        int start = 0;
        while (start <= end) {
            boolean isBlank = Intrinsics.compare(nextText.charAt(!startFound ? start : end), 32) <= 0;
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
        return nextText.subSequence(start, end + 1).toString();
    }
}
