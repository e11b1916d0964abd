package com.alderen.types;

/** A phone number in E.164 form: a country code and a national number, 15 digits at most. */

public class PhoneNumber {

  /** The country code and national number, without the leading '+'. */
  private final String digits;

  PhoneNumber(String digits) {
    this.digits = digits;
  }

  /**
   * Parses the given text as a US phone number, as USPhoneNumber does, or as an
   * international one written with a leading '+' and its country code.
   *
   * @throws NumberFormatException if the text is not a phone number.
   */
  public static PhoneNumber parse(String text, Integer default_area_code) {
    String digits = strip(text);
    if (!digits.startsWith("+") || digits.startsWith("+1")) return USPhoneNumber.parse(text, default_area_code);
    // Country codes never start with 0; E.164 allows 15 digits at most.
    if (!digits.matches("\\+[2-9]\\d{6,14}")) throw new NumberFormatException("Not a phone number: " + text);
    return new PhoneNumber(digits.substring(1));
  }

  /** Returns the given text without the spaces, parentheses, dashes and dots that may group its digits. */
  static String strip(String text) {
    return text.replaceAll("[ ().-]", "");
  }

}
