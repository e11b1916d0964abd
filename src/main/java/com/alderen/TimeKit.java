package com.alderen;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/** Static Utility functions for Date objects. */

public final class TimeKit {

  /** The minute constant, in milliseconds. */
  private static final long MINUTE_MS = 60000;

  /** The hour constant, in milliseconds. */
  private static final long HOUR_MS   = 3600000;

  /** The day constant, in milliseconds. */
  private static final long DAY_MS    = 86400000;

  /** The month constant, in milliseconds. */
  private static final long MONTH_MS  = 2592000000L;

  /** The year constant, in milliseconds. */
  private static final long YEAR_MS   = 31104000000L;

  /**
   * Returns the difference between the given from and to dates, in
   * human-readable format.
   *
   * <p>The full string format is "[0-9]+ years [0-9]+ months [0-9]+ days [0-9]+ hours [0-9]+ minutes ",
   * for instance "1 years 1 months 1 days 1 hours 1 minutes ".
   *
   * <p>Each of the first four fields (years, months, days and hours) is only present if its value,
   * or the value of a preceding field, is greater than 0.
   *
   * <p>Please note that the number of years is calculated by taking the amount of time between
   * from and to, and dividing it by the number of milliseconds in one year (31,104,000,000).
   * The remainder is then evaluated against 2,592,000,000 (months) and so on.  This does not
   * use the java.util.Calendar to adjust the from and to dates for months-per-year,
   * days-per-month, or hours-per-day.
   *
   * <p>The following unit conversions are used:
   * 60,000 milliseconds in minute,
   * 3,600,000 milliseconds in an hour,
   * 86,400,000 milliseconds in a day,
   * 2,592,000,000 milliseconds in a month, and
   * 31,104,000,000 milliseconds in a year (i.e., 360 days).
   *
   * @throws IllegalArgumentException if the from time is greater than the to time.
   */
  public static String uptimeString(long from_time, long to_time) {
    long time_ms = to_time-from_time;
    if (time_ms < 0) throw new IllegalArgumentException("\"to\" must be greater than \"from\"");

    BigDecimal dec = new BigDecimal(time_ms);
    int num_years = dec.divide(new BigDecimal(YEAR_MS), BigDecimal.ROUND_DOWN).intValue();
    dec = dec.subtract(new BigDecimal(YEAR_MS*num_years));

    int num_months = dec.divide(new BigDecimal(MONTH_MS), BigDecimal.ROUND_DOWN).intValue();
    dec = dec.subtract(new BigDecimal(MONTH_MS*num_months));

    int num_days = dec.divide(new BigDecimal(DAY_MS), BigDecimal.ROUND_DOWN).intValue();
    dec = dec.subtract(new BigDecimal(DAY_MS*num_days));

    int num_hours = dec.divide(new BigDecimal(HOUR_MS), BigDecimal.ROUND_DOWN).intValue();
    dec = dec.subtract(new BigDecimal(HOUR_MS*num_hours));

    int num_minutes = dec.divide(new BigDecimal(MINUTE_MS), BigDecimal.ROUND_DOWN).intValue();
    dec = dec.subtract(new BigDecimal(MINUTE_MS*num_minutes));

    StringBuffer buf = new StringBuffer();
    if (num_years  > 0) buf.append(num_years ).append(" years ");
    if (num_years  > 0 || num_months > 0) buf.append(num_months).append(" months ");
    if (num_years  > 0 || num_months > 0 || num_days > 0) buf.append(num_days  ).append(" days ");
    if (num_years  > 0 || num_months > 0 || num_days > 0 || num_hours > 0) buf.append(num_hours ).append(" hours ");
    buf.append(num_minutes).append(" minutes ");

    return buf.toString();
  }

  private static Date prototype_date = null;

  /**
   * Returns a prototype date, where the day's value is 31, the month's
   * value is 11, and the year's value is 2000.
   */
  public static synchronized Date getPrototypeDate() {
    if (prototype_date == null) {
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.MONTH, Calendar.DECEMBER);
      cal.set(Calendar.DAY_OF_MONTH, 31);
      cal.set(Calendar.YEAR, 2000);
      prototype_date = cal.getTime();
    }

    return prototype_date;
  }

  public static int calculateAge(Date birthdate) {
    return calculateAge(birthdate, null);
  }

  public static int calculateAge(Date birthdate, Date date) {
    if (birthdate == null) throw new IllegalArgumentException("Birthdate cannot be null.");

    Calendar cal = Calendar.getInstance();
    if (date != null) cal.setTime(date);

    // Calculate the current day, month and year.
    int current_day   = cal.get(Calendar.DAY_OF_MONTH);
    int current_month = cal.get(Calendar.MONTH);
    int current_year  = cal.get(Calendar.YEAR);

    // Calculate the day, month and year of birth.
    cal.setTime(birthdate);
    int day   = cal.get(Calendar.DAY_OF_MONTH);
    int month = cal.get(Calendar.MONTH);
    int year  = cal.get(Calendar.YEAR);

    int age = current_year-year;
    if (current_month < month || (current_month == month && current_day < day)) {
      age--;
    }

    return age;
  }

}
