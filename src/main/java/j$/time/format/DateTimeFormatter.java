/*
 * Prints and parses dates and times through a composite printer-parser assembled by
 * DateTimeFormatterBuilder. format wraps the temporal in a print context and lets the
 * printer-parser append to a buffer; parse runs the printer-parser over the text into a parse
 * context, requires the whole text to be consumed, then resolves the fields with the stored
 * resolver style. The static block assembles the shared formatters, keeping ISO_LOCAL_DATE,
 * ISO_LOCAL_TIME and ISO_INSTANT in fields, with later builders reusing earlier formatters as
 * parts. Failures surface as DateTimeException when printing and DateTimeParseException when
 * parsing.
 */
package j$.time.format;

import j$.time.DateTimeException;
import j$.time.ZoneId;
import j$.time.chrono.Chronology;
import j$.time.chrono.IsoChronology;
import j$.time.temporal.ChronoField;
import j$.time.temporal.IsoFields;
import j$.time.temporal.TemporalAccessor;

import java.io.IOException;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class DateTimeFormatter {
   public static final DateTimeFormatter ISO_LOCAL_DATE;
   public static final DateTimeFormatter ISO_LOCAL_TIME;
   public static final DateTimeFormatter ISO_INSTANT;
   /**
    * Holds the whole pattern; format, parse, toString and getPrinterParser all delegate to it.
    */
   private final DateTimeFormatterBuilder.CompositePrinterParser printerParser;
   private final DecimalStyle decimalStyle;
   private final ZoneId zone;
   private final Chronology chronology;
   /**
    * Passed to toResolved after parsing to decide how strictly the parsed fields are combined.
    */
   private final ResolverStyle resolverStyle;
   private final Set zones;
   private final Locale locale;

   DateTimeFormatter(DateTimeFormatterBuilder.CompositePrinterParser printerParser, Locale locale, DecimalStyle decimalStyle, ResolverStyle resolverStyle, Set zones, Chronology chrono, ZoneId zone) {
      this.printerParser = printerParser;
      this.zones = null;
      this.locale = locale;
      this.decimalStyle = decimalStyle;
      // Only resolverStyle is checked; locale, decimal style and chronology may be null, and
      // ISO_LOCAL_TIME passes a null chronology.
      Objects.requireNonNull(resolverStyle, "resolverStyle");
      this.resolverStyle = resolverStyle;
      this.chronology = chrono;
      this.zone = null;
   }

   public String format(TemporalAccessor temporal) {
      // 32 is only the initial capacity; the builder grows for longer output.
      StringBuilder buf = new StringBuilder(32);
      Objects.requireNonNull(temporal, "temporal");

      try {
         // keeps the IOException handler below legal for the compiler
         if (false) {
            throw (IOException) null;
         }
         DateTimePrintContext context = new DateTimePrintContext(temporal, this);
         this.printerParser.format(context, buf);
         return buf.toString();
      } catch (IOException ex) {
         // An IOException from the printer-parser is rethrown unchecked as DateTimeException,
         // keeping the cause.
         throw new DateTimeException(ex.getMessage(), ex);
      }
   }

   public TemporalAccessor parse(CharSequence text) {
      Objects.requireNonNull(text, "text");

      try {
         return this.parseResolved(text, (ParsePosition)null);
      } catch (DateTimeParseException ex) {
         throw ex;
      } catch (RuntimeException ex) {
         String abbr;
         // Echoes at most 64 characters: a 70-character input is shown as its first 64 followed by
         // "...".
         if (text.length() > 64) {
            abbr = text.subSequence(0, 64).toString() + "...";
         } else {
            abbr = text.toString();
         }

         throw new DateTimeParseException((new StringBuilder()).append("Text '").append(abbr).append("' could not be parsed: ").append(ex.getMessage()).toString(), text, 0, ex);
      }
   }

   public Chronology getChronology() {
      return this.chronology;
   }

   public DecimalStyle getDecimalStyle() {
      return this.decimalStyle;
   }

   public Locale getLocale() {
      return this.locale;
   }

   public ZoneId getZone() {
      return this.zone;
   }

   DateTimeFormatterBuilder.CompositePrinterParser getPrinterParser(boolean optional) {
      return this.printerParser.withOptional(optional);
   }

   private TemporalAccessor parseResolved(CharSequence text, ParsePosition position) {
      // Parsing starts at index 0 and succeeds only if the printer-parser reaches the end of the
      // text.
      ParsePosition pos = new ParsePosition(0);
      DateTimeParseContext context = new DateTimeParseContext(this);
      int pos1 = pos.getIndex();
      pos1 = this.printerParser.parse(context, text, pos1);
      String abbr;
      if (pos1 < 0) {
         // A negative return encodes the failing index as its bitwise complement, so -4 means
         // index 3; the context is dropped so nothing is resolved.
         pos.setErrorIndex(~pos1);
         context = null;
      } else {
         pos.setIndex(pos1);
      }

      // Success needs no error index and the whole text consumed; if the parser stopped at 10 on
      // an 11-character text, the second exception below reports unparsed text at index 10.
      if (context != null && pos.getErrorIndex() < 0 && pos.getIndex() >= text.length()) {
         return context.toResolved(this.resolverStyle, this.zones);
      } else {
         if (text.length() > 64) {
            abbr = text.subSequence(0, 64).toString() + "...";
         } else {
            abbr = text.toString();
         }

         // An error index takes priority over trailing text when choosing the message.
         if (pos.getErrorIndex() >= 0) {
            throw new DateTimeParseException((new StringBuilder()).append("Text '").append(abbr).append("' could not be parsed at index ").append(pos.getErrorIndex()).toString(), text, pos.getErrorIndex());
         } else {
            throw new DateTimeParseException((new StringBuilder()).append("Text '").append(abbr).append("' could not be parsed, unparsed text found at index ").append(pos.getIndex()).toString(), text, pos.getIndex());
         }
      }
   }

   public String toString() {
      String pattern = this.printerParser.toString();
      // A top-level pattern in brackets is returned as is; otherwise the first and last characters
      // are cut, so "(abc)" becomes "abc".
      return pattern.startsWith("[") ? pattern : pattern.substring(1, pattern.length() - 1);
   }

   static {
      // Year takes 4 to 10 digits, and with EXCEEDS_PAD a sign appears only past 4 digits, so year
      // 12345 prints as "+12345"; month and day are fixed at two digits, so month 3 prints as
      // "03".
      DateTimeFormatterBuilder b1 = (new DateTimeFormatterBuilder()).appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).appendLiteral('-').appendValue(ChronoField.DAY_OF_MONTH, 2);
      // Strict resolving with the ISO chronology; this formatter is kept and reused below wherever
      // a date part is needed.
      DateTimeFormatter b1_s = b1.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      ISO_LOCAL_DATE = b1_s;
      DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
      builder.l();
      builder = builder.append(b1_s);
      builder.f();
      builder.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = new DateTimeFormatterBuilder();
      builder.l();
      builder = builder.append(b1_s);
      builder.k();
      builder.f();
      builder.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      DateTimeFormatterBuilder b2 = (new DateTimeFormatterBuilder()).appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':').appendValue(ChronoField.MINUTE_OF_HOUR, 2);
      b2.k();
      b2 = b2.appendLiteral(':').appendValue(ChronoField.SECOND_OF_MINUTE, 2);
      b2.k();
      // Nano-of-second as 0 to 9 fraction digits with a decimal point, so a zero fraction adds
      // nothing and half a second adds ".5".
      b2.appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true);
      // No chronology is given because this formatter holds only time-of-day fields.
      DateTimeFormatter b2_s = b2.toFormatter(ResolverStyle.STRICT, null);
      ISO_LOCAL_TIME = b2_s;
      builder = new DateTimeFormatterBuilder();
      builder.l();
      builder = builder.append(b2_s);
      builder.f();
      builder.toFormatter(ResolverStyle.STRICT, null);
      b2 = new DateTimeFormatterBuilder();
      b2.l();
      b2 = b2.append(b2_s);
      b2.k();
      b2.f();
      b2.toFormatter(ResolverStyle.STRICT, null);
      builder = new DateTimeFormatterBuilder();
      builder.l();
      // Joins the kept date and time formatters with a literal 'T' between them.
      DateTimeFormatter b1b2 = builder.append(b1_s).appendLiteral('T').append(b2_s).toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = new DateTimeFormatterBuilder();
      builder.l();
      builder = builder.append(b1b2);
      builder.f();
      DateTimeFormatter b1b2z = builder.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = (new DateTimeFormatterBuilder()).append(b1b2z);
      builder.k();
      builder = builder.appendLiteral('[');
      builder.m();
      builder.i();
      builder.appendLiteral(']').toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = (new DateTimeFormatterBuilder()).append(b1b2);
      builder.k();
      builder.f();
      builder.k();
      builder = builder.appendLiteral('[');
      builder.m();
      builder.i();
      builder.appendLiteral(']').toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = new DateTimeFormatterBuilder();
      builder.l();
      // Year followed by a three-digit day of year, so day 67 prints as "067".
      builder = builder.appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.DAY_OF_YEAR, 3);
      builder.k();
      builder.f();
      builder.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = new DateTimeFormatterBuilder();
      builder.l();
      // Week-based year, a literal "-W", a two-digit week and a one-digit day of week, so week 5
      // prints as "05".
      builder = builder.appendValue(IsoFields.WEEK_BASED_YEAR, 4, 10, SignStyle.EXCEEDS_PAD);
      builder.appendLiteral("-W");
      builder = builder.appendValue(IsoFields.WEEK_OF_WEEK_BASED_YEAR, 2).appendLiteral('-').appendValue(ChronoField.DAY_OF_WEEK, 1);
      builder.k();
      builder.f();
      builder.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      builder = new DateTimeFormatterBuilder();
      builder.l();
      builder.b();
      DateTimeFormatter formatter = builder.toFormatter(ResolverStyle.STRICT, null);
      ISO_INSTANT = formatter;
      builder = new DateTimeFormatterBuilder();
      builder.l();
      // Compact date with a four-digit year and two-digit month and day and no separators, then an
      // offset in the "+HHMMss" pattern where a zero offset prints as "Z".
      builder = builder.appendValue(ChronoField.YEAR, 4).appendValue(ChronoField.MONTH_OF_YEAR, 2).appendValue(ChronoField.DAY_OF_MONTH, 2);
      builder.k();
      builder.appendOffset("+HHMMss", "Z");
      builder.toFormatter(ResolverStyle.STRICT, IsoChronology.INSTANCE);
      // Fixed English day names keyed by DAY_OF_WEEK values, 1 for Monday through 7 for Sunday, so
      // this text does not depend on the locale.
      HashMap dow = new HashMap();
      dow.put(1L, "Mon");
      dow.put(2L, "Tue");
      dow.put(3L, "Wed");
      dow.put(4L, "Thu");
      dow.put(5L, "Fri");
      dow.put(6L, "Sat");
      dow.put(7L, "Sun");
      // Month names keyed 1 for January through 12 for December, used the same way for
      // MONTH_OF_YEAR.
      HashMap moy = new HashMap();
      moy.put(1L, "Jan");
      moy.put(2L, "Feb");
      moy.put(3L, "Mar");
      moy.put(4L, "Apr");
      moy.put(5L, "May");
      moy.put(6L, "Jun");
      moy.put(7L, "Jul");
      moy.put(8L, "Aug");
      moy.put(9L, "Sep");
      moy.put(10L, "Oct");
      moy.put(11L, "Nov");
      moy.put(12L, "Dec");
      builder = new DateTimeFormatterBuilder();
      builder.l();
      builder.n();
      builder.k();
      builder.appendText(ChronoField.DAY_OF_WEEK, dow);
      builder.appendLiteral(", ");
      builder.j();
      // Day of month with 1 or 2 digits and no sign, so the 7th prints as "7" rather than "07".
      builder = builder.appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NOT_NEGATIVE).appendLiteral(' ');
      builder.appendText(ChronoField.MONTH_OF_YEAR, moy);
      builder = builder.appendLiteral(' ').appendValue(ChronoField.YEAR, 4).appendLiteral(' ').appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':').appendValue(ChronoField.MINUTE_OF_HOUR, 2);
      builder.k();
      builder = builder.appendLiteral(':').appendValue(ChronoField.SECOND_OF_MINUTE, 2);
      builder.j();
      builder = builder.appendLiteral(' ');
      // Offset as "+HHMM" with a zero offset written as "GMT"; this last formatter resolves with
      // SMART instead of STRICT.
      builder.appendOffset("+HHMM", "GMT");
      builder.toFormatter(ResolverStyle.SMART, IsoChronology.INSTANCE);
   }
}
