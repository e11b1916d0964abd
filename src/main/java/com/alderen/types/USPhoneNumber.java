package com.alderen.types;

/** A US phone number: country code 1, a three-digit area code and a seven-digit number. */

public class USPhoneNumber extends PhoneNumber {

  private USPhoneNumber(String digits) {
    super(digits);
  }

  /**
   * Parses the given text as a US phone number: spaces, parentheses, dashes and dots
   * are ignored, and so is a leading "1" or "+1" before 10 digits; then 10 digits must
   * remain, or 7 when a default area code is given.
   *
   * @throws NumberFormatException if the text is not a US phone number.
   */
  public static USPhoneNumber parse(String text, Integer default_area_code) {
    String digits = strip(text).replaceFirst("^\\+?1(?=\\d{10}$)", "");
    if (default_area_code != null && digits.matches("\\d{7}")) digits = default_area_code + digits;
    if (!digits.matches("\\d{10}")) throw new NumberFormatException("Not a US phone number: " + text);
    return new USPhoneNumber("1" + digits);
  }

}
