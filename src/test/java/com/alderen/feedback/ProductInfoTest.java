/*
 * Fixes the exact XML text ProductInfo emits: tab-indented elements, a misc_info block only when
 * properties exist, and escaped markup characters.
 */
package com.alderen.feedback;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

public class ProductInfoTest {

  @Test
  public void toXMLString() {
    assertEquals("\t<product_info>\n\t\t<product>Kits</product>\n\t\t<version>1.0</version>\n\t</product_info>",
                 new ProductInfo("Kits", "1.0", new Properties()).toXMLString());

    Properties misc_info = new Properties();
    misc_info.setProperty("os", "Linux");
    // Product and version lines end in newlines, but the misc_info block and its property elements
    // are joined by tabs alone.
    assertEquals("\t<product_info>\n\t\t<product>Kits</product>\n\t\t<version>1.0</version>\n"
                 + "\t\t<misc_info>\t\t\t<property>\t\t\t\t<key>os</key>\t\t\t\t<value>Linux</value>\t\t\t</property>\t\t</misc_info>"
                 + "\t</product_info>",
                 new ProductInfo("Kits", "1.0", misc_info).toXMLString());

    // Markup characters in the values are escaped.
    misc_info.setProperty("os", "<Linux>");
    // "&" becomes &amp; and "<" and ">" become &lt; and &gt;, both in the product name and in
    // property values.
    assertEquals("\t<product_info>\n\t\t<product>A &amp; B</product>\n\t\t<version>1.0</version>\n"
                 + "\t\t<misc_info>\t\t\t<property>\t\t\t\t<key>os</key>\t\t\t\t<value>&lt;Linux&gt;</value>\t\t\t</property>\t\t</misc_info>"
                 + "\t</product_info>",
                 new ProductInfo("A & B", "1.0", misc_info).toXMLString());
  }

}
