/*
 * Stand-in for Java Web Start's JNLP BasicService, which no registry serves: it opens no browser,
 * but prints the URL that one would open and keeps it. Test and example classpath only.
 */
package javax.jnlp;

import java.net.URL;

public class BasicService {

  private URL last_document = null;

  /** Says that a browser is supported. */
  public boolean isWebBrowserSupported() {
    return true;
  }

  /** Prints the URL that a browser would open, keeps it and returns true. */
  public boolean showDocument(URL url) {
    System.out.println("Browser opens: " + url);
    last_document = url;
    return true;
  }

  /** Returns the URL last handed to showDocument, or null. */
  public URL getLastDocument() {
    return last_document;
  }

}
