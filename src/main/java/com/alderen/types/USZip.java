package com.alderen.types;

/** A US ZIP code: five digits, or ZIP+4 as 12345-6789. */

public class USZip {

  private final String text;

  private USZip(String text) {
    this.text = text;
  }

  /**
   * Parses the given text as a five-digit ZIP code or a ZIP+4 code.
   *
   * @throws NumberFormatException if the text is not a ZIP code.
   */
  public static USZip parse(String text) {
    if (!text.matches("\\d{5}(-\\d{4})?")) throw new NumberFormatException("Not a ZIP code: " + text);
    return new USZip(text);
  }

}
