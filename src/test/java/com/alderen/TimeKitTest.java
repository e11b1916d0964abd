/*
 * Checks TimeKit's uptime text, its age calculation and its prototype date against fixed inputs.
 */
package com.alderen;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class TimeKitTest {

  @Test
  public void uptimeString() {
    assertEquals("1 days 1 hours 1 minutes ", TimeKit.uptimeString(0, 90061000L));
    // 120000 ms is two minutes: leading zero units are dropped, though zeros after the first
    // nonzero unit stay, as the year case shows, and no seconds appear.
    assertEquals("2 minutes ", TimeKit.uptimeString(1000, 121000));
    // 31104000000 ms is 360 days, which already reads as one year.
    assertEquals("1 years 0 months 0 days 0 hours 0 minutes ", TimeKit.uptimeString(0, 31104000000L));
  }

  @Test(expected = IllegalArgumentException.class)
  public void uptimeStringRejectsABackwardSpan() {
    TimeKit.uptimeString(2, 1);
  }

  @Test
  public void calculateAge() {
    GregorianCalendar birth = new GregorianCalendar(2000, Calendar.JUNE, 15);
    // The day before the birthday still gives 25, and the birthday itself gives 26.
    assertEquals(25, TimeKit.calculateAge(birth.getTime(), new GregorianCalendar(2026, Calendar.JUNE, 14).getTime()));
    assertEquals(26, TimeKit.calculateAge(birth.getTime(), new GregorianCalendar(2026, Calendar.JUNE, 15).getTime()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void calculateAgeRejectsANullBirthdate() {
    TimeKit.calculateAge(null);
  }

  @Test
  public void getPrototypeDate() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(TimeKit.getPrototypeDate());
    assertEquals(2000, cal.get(Calendar.YEAR));
    assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
    assertEquals(31, cal.get(Calendar.DAY_OF_MONTH));
  }

}
