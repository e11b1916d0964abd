/*
 * Checks that WebStartKit hands a URL to the JNLP BasicService and rejects null.
 */
package com.alderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;

import org.junit.Test;

/** Runs on the Web Start stand-in in stubs/. */
public class WebStartKitTest {

  @Test
  public void launchURLHandsTheURLToTheBasicService() throws Exception {
    URL url = new URL("https://www.example.com/help");
    assertTrue(WebStartKit.supportsURLLaunching());
    assertTrue(WebStartKit.launchURL(url));
    // ServiceManager serves one shared BasicService that records the last URL shown, so this
    // proves launchURL passed the URL through.
    assertEquals(url, ((BasicService)ServiceManager.lookup("javax.jnlp.BasicService")).getLastDocument());
  }

  @Test(expected = IllegalArgumentException.class)
  public void launchURLRejectsNull() {
    WebStartKit.launchURL(null);
  }

}
