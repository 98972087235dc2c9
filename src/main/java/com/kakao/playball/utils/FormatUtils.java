/*
 * Formats server timestamps, durations, countdown values and counts into display strings.
 * Timestamps are parsed as yyyy-MM-dd HH:mm:ss in Asia/Seoul time. They are shown either as a
 * shorter absolute date or as a relative phrase built from Phrase string templates. Media
 * durations are in milliseconds, go through DurationFormatUtils and have a fixed cap text; counts
 * get thousands separators.
 */
package com.kakao.playball.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.R;
import com.squareup.phrase.Phrase;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class FormatUtils {
  /**
   * In milliseconds, 356400000 is 99 hours and 3600000 is one hour; they set the bounds used in
   * getMediaTimeFormat.
   */
  public final static int MaxHour = 356400000;
  public final static int MaxMin = 3600000;
  public final static String TIMEZONE_ID_DEFAULT = "Asia/Seoul";
  public final static String INPUT_DATE_FORMAT_DEFAULT = "yyyy-MM-dd";
  public final static String INPUT_DATE_FORMAT_DAY = "yyyy.MM.dd";
  public final static String INPUT_DATE_FORMAT_MINUTE = "yyyy.MM.dd HH:mm";
  public final static String INPUT_DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

  public final static String TimerFormatHour = "시간";
  public final static String TimerFormatMin = "분";
  public final static String TimerFormatSecond = "초";

  public static String convertDateMinute(@NonNull final String dateTimeStr) throws ParseException {
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(INPUT_DATE_FORMAT_FULL, Locale.getDefault());
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(TIMEZONE_ID_DEFAULT));
    final Date date = simpleDateFormat.parse(dateTimeStr);
    // This formatter has no time zone set, so the Seoul-parsed instant is shown in the device's
    // default zone.
    final SimpleDateFormat sdf = new SimpleDateFormat(INPUT_DATE_FORMAT_MINUTE, Locale.getDefault());
    return sdf.format(date);
  }

  public static String convertDateTime(@NonNull final Context context, @Nullable final String dateTimeStr) throws ParseException {
    if (dateTimeStr == null) {
      return "";
    }

    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(INPUT_DATE_FORMAT_FULL, Locale.getDefault());
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(TIMEZONE_ID_DEFAULT));
    final Date date = simpleDateFormat.parse(dateTimeStr);
    final long nt = date.getTime();
    final long now = new Date().getTime();
    // Each unit truncates the one before, with 30-day months and 12-month years. For example,
    // 90000 elapsed seconds give minute 1500, hour 25, day 1 and the one-day phrase. A time in the
    // future makes every unit zero or negative and ends in just_now_desc.
    final int second = (int) ((now - nt) / 1000);
    final int minute = second / 60;
    final int hour = minute / 60;
    final int day = hour / 24;
    final int month = day / 30;
    final int year = month / 12;

    // From 360 days on, month is at least 12, so the absolute yyyy.MM.dd date is returned.
    if (year > 0) {
      if (month > 1) {
        final SimpleDateFormat sdf = new SimpleDateFormat(INPUT_DATE_FORMAT_DAY, Locale.getDefault());
        return sdf.format(date);
      } else {
        return Phrase.from(context, R.string.years_before_desc).put("years", year).format().toString();
      }
    } else if (month > 0) {
      return Phrase.from(context, R.string.months_before_desc).put("months", month).format().toString();
    } else if (day > 0) {
      return Phrase.from(context, R.string.days_before_desc).put("days", day).format().toString();
    } else if (hour > 0) {
      return Phrase.from(context, R.string.hours_before_desc).put("hours", hour).format().toString();
    } else if (minute > 0) {
      return Phrase.from(context, R.string.minutes_before_desc).put("minutes", minute).format().toString();
    } else if (second > 1) {
      return Phrase.from(context, R.string.seconds_before_desc).put("seconds", second).format().toString();
    } else {
      return context.getResources().getString(R.string.just_now_desc);
    }
  }

  @SuppressLint("DefaultLocale")
  public static String getCookieExpiredTimeFormat(int second) {

    if (second <= 0) {
      return "";
    }

    // Minutes are truncated, so 125 gives "PIN 2분" and 59 gives "PIN 59초".
    if (second >= 60 ) {
    return String.format("PIN %d%s", second / 60 , FormatUtils.TimerFormatMin);
    } else {
      return String.format("PIN %d%s", second , FormatUtils.TimerFormatSecond);
    }


  }

  public static String getMediaTimeFormat(long duration ) {

    // Non-positive durations show 00:00, and anything over 99 hours shows the fixed 99:99:99 text.
    if (duration <= 0) {
      return "00:00";
    }else if (duration > MaxHour){
      return "99:99:99";
    }

    // Below one hour only minutes and seconds show; from one hour on, hours are added, so 3725000
    // ms gives 01:02:05.
    if (duration < MaxMin) {
      return DurationFormatUtils.formatDuration(duration, "mm:ss");
    } else {
      return DurationFormatUtils.formatDuration(duration, "HH:mm:ss");
    }

  }

  public static String getMediaTimeFormatSec(int duration ) {
    // Seconds are multiplied as int before widening, so this holds for values up to 2147483
    // seconds.
    return getMediaTimeFormat(duration * 1000);
  }


  @SuppressLint("DefaultLocale")
  public static String getTimerTimeFormat(int second) {

    if (second <= 0) {
      return "";
    }

    String timeStr = "";

    // The value is split by 60: the quotient takes TimerFormatHour and any remainder takes
    // TimerFormatMin, so 125 gives "2시간 5분", 120 gives "2시간" and 45 gives "45분".
    if (second >= 60 ) {

      int mod = second % 60;

      if (mod > 0 ) {
        timeStr = String.format("%d%s %d%s", second / 60 , FormatUtils.TimerFormatHour, mod, FormatUtils.TimerFormatMin );
      } else {
        timeStr = String.format("%d%s", second / 60 , FormatUtils.TimerFormatHour);
      }

    } else {
      timeStr = String.format("%d%s", second , FormatUtils.TimerFormatMin);
    }

    return timeStr;
  }

  /**
   * Groups digits by thousands, so 1234567 becomes 1,234,567.
   */
  public static final DecimalFormat df = new DecimalFormat("###,###");

  /**
   * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, while the
   * boxed overloads return "0" for null.
   */
  public static String parse(String source) {
    return df.format(Integer.parseInt(source));
  }

  public static String parse(Integer source) {
    if (source == null){
      return "0";
    }
    return df.format(source);
  }

  public static String parse(Long source) {
    if (source == null){
      return "0";
    }
    return df.format(source);
  }



}
