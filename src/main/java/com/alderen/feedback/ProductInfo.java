/*
 * Holds a product's name, version, extra properties, and the optional company name and sidebar
 * image for the feedback box. It renders the name, version and properties as an XML product_info
 * fragment. The image and company name are not written to XML and are only readable within the
 * package.
 */
package com.alderen.feedback;

import com.google.common.escape.Escaper;
import com.google.common.xml.XmlEscapers;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Properties;

public class ProductInfo {

  private String     company_name;
  private Image      sidebar_image;
  private String     product_name;
  private String     version;
  private Properties misc_info;

  /** Creates a ProductInfo with the given information. */
  public ProductInfo(String product_name, String version, Properties misc_info) {
    // Leaves company name and sidebar image null.
    this(null, null, product_name, version, misc_info);
  }

  /**
   * Creates a ProductInfo with the given information.
   *
   * @param sidebar_image An image that is shown in the feedback
   * box to the left of the text area; if null, none is shown.
   */
  public ProductInfo(String company_name, Image sidebar_image, String product_name, String version, Properties misc_info) {
    this.company_name  = company_name;
    this.sidebar_image = sidebar_image;
    this.product_name  = product_name;
    this.version       = version;
    this.misc_info     = misc_info;
  }

  public String toXMLString() {
    StringBuffer buf = new StringBuffer();
    // The content escaper fits element text, which is the only place values are written here.
    Escaper xml = XmlEscapers.xmlContentEscaper();
    buf.append("\t<product_info>\n");
    // String.valueOf turns a null product name or version into the text "null" before escaping.
    buf.append("\t\t<product>").append(xml.escape(String.valueOf(product_name))).append("</product>\n");
    buf.append("\t\t<version>").append(xml.escape(String.valueOf(version))).append("</version>\n");
    // The misc_info element is omitted entirely when the Properties is null or empty.
    if (misc_info != null && !misc_info.isEmpty()) {
      buf.append("\t\t<misc_info>");

      String name;
      // propertyNames also includes keys from any default Properties, and getProperty resolves
      // those keys the same way.
      Enumeration property_names = misc_info.propertyNames();
      while (property_names.hasMoreElements()) {
        name = (String)property_names.nextElement();
        buf.append("\t\t\t<property>");
        buf.append("\t\t\t\t<key>").append(xml.escape(name)).append("</key>");
        buf.append("\t\t\t\t<value>").append(xml.escape(String.valueOf(misc_info.getProperty(name)))).append("</value>");
        buf.append("\t\t\t</property>");
      }

      buf.append("\t\t</misc_info>");
    }
    buf.append("\t</product_info>");

    return buf.toString();
  }

  Image getSidebarImage() {
    return sidebar_image;
  }

  String getCompanyName() {
    return company_name;
  }

}
