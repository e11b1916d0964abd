package com.alderen.types;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A US social security number: a three-digit area, a two-digit group and a four-digit serial. */

public class USSocialSecurityNumber {

  /** Nine digits, bare or dashed as 123-45-6789. */
  private static final Pattern PATTERN = Pattern.compile("(\\d{3})(-?)(\\d{2})\\2(\\d{4})");

  private final String digits;

  private USSocialSecurityNumber(String digits) {
    this.digits = digits;
  }

  /**
   * Parses the given text as a social security number, bare or dashed.  Numbers that
   * are never issued fail: area 000, 666 or 900-999, group 00 or serial 0000.
   *
   * @throws NumberFormatException if the text is not a social security number.
   */
  public static USSocialSecurityNumber parse(String text) {
    Matcher matcher = PATTERN.matcher(text);
    if (!matcher.matches()) throw new NumberFormatException("Not a social security number: " + text);

    String area = matcher.group(1);
    String group = matcher.group(3);
    String serial = matcher.group(4);
    if (area.equals("000") || area.equals("666") || area.startsWith("9") || group.equals("00") || serial.equals("0000")) {
      throw new NumberFormatException("Never issued as a social security number: " + text);
    }

    return new USSocialSecurityNumber(area + group + serial);
  }

}
