/*
 * Provides date helpers used from many threads: getFormat keeps one ThreadLocal per pattern in a
 * shared concurrent map, so each thread reuses its own SimpleDateFormat, since a single
 * SimpleDateFormat instance is not thread-safe to share. parseTime reads a fixed "yyyy-MM-dd
 * HH:mm:ss" text through that cache. isSameDay builds its own formatters on each call and compares
 * two epoch-millisecond values by calendar day.
 */
package cn.jpush.android.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DateUtil {
  /**
   * Guards only the creation of new cache entries; lookups of existing patterns never take it.
   */
  public static final Object lock = new Object();
  public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();

  /**
   * Uses double-checked creation: the second lookup inside the lock stops two threads that both
   * missed from installing different ThreadLocals for one pattern. Each thread still gets its own
   * formatter through format.get().
   */
  public static SimpleDateFormat getFormat(String pattern) {
    ThreadLocal<SimpleDateFormat> format = formatCache.get(pattern);
    if (format == null) {
      synchronized (lock) {
        format = formatCache.get(pattern);
        if (format == null) {
          format = new PatternThreadLocal(pattern);
          formatCache.put(pattern, format);
        }
      }
    }

    return format.get();
  }

  /**
   * Formats both times to whole seconds and parses them back, then compares era, year and day of
   * year in the default time zone and locale. Any exception on the way yields false.
   */
  public static boolean isSameDay(long sendTime, long nowTime) {
    boolean isSameDay = false;
    try {
      Calendar calendarSendTime = Calendar.getInstance();
      Calendar calendarNowTime = Calendar.getInstance();
      SimpleDateFormat sendFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      SimpleDateFormat nowFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
      long sendTimeLong = sendTime;
      long nowTimeLong = nowTime;
      String sendTimeList = sendFormat.format(sendTimeLong);
      String nowTimeList = nowFormat.format(nowTimeLong);
      Date sendTimeDate = sendFormat.parse(sendTimeList);
      Date nowTimeDate = nowFormat.parse(nowTimeList);
      calendarSendTime.setTime(sendTimeDate);
      calendarNowTime.setTime(nowTimeDate);
      return calendarSendTime.get(Calendar.ERA) == calendarNowTime.get(Calendar.ERA) &&
          calendarSendTime.get(Calendar.YEAR) == calendarNowTime.get(Calendar.YEAR) &&
          calendarSendTime.get(Calendar.DAY_OF_YEAR) == calendarNowTime.get(Calendar.DAY_OF_YEAR);

    } catch (Exception e) {
    }
    return isSameDay;
  }

  /**
   * Returns epoch milliseconds, or -1 for null, empty or unparseable text. The text is read in the
   * English locale and the default time zone.
   */
  public static long parseTime(String str) {
    if (!TextUtils.isEmpty(str)) {
      try {
        return getFormat("yyyy-MM-dd HH:mm:ss").parse(str).getTime();
      } catch (ParseException e) {
        return -1;
      }
    }

    return -1;
  }

  /**
   * Lazily creates one SimpleDateFormat per thread for its pattern, using the English locale so
   * parsing does not depend on the device language.
   */
  public static class PatternThreadLocal extends ThreadLocal {
    public String pattern;

    public PatternThreadLocal(String pattern) {
      this.pattern = pattern;
    }

    public SimpleDateFormat createFormat() {
      return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    @Override
    public Object initialValue() {
      return createFormat();
    }
  }
}
