package com.alderen;

import java.lang.reflect.Method;
import java.net.URL;

/** Static kit for Web Start features. */

public class WebStartKit {

  private static final boolean supports_url_launching;
  private static final Method  show_document_method;
  private static final Object  basic_service;

  static {
    boolean supports_url_launching_tmp;
    Method  show_document_method_tmp;
    Object  basic_service_tmp;

    Class  service_manager_class;
    Class  basic_service_class;
    Method is_web_browser_supported;
    Method service_names_method;
    Method lookup_method;

    // The Java Web Start classes are accessed through reflection.
    try {
      service_manager_class = Class.forName("javax.jnlp.ServiceManager");
      service_names_method  = service_manager_class.getMethod("getServiceNames");
      String[] service_names = (String[])service_names_method.invoke(service_manager_class);
      if (service_names == null || service_names.length == 0) {
        supports_url_launching_tmp = false;
        show_document_method_tmp   = null;
        basic_service_tmp          = null;
      } else {
        basic_service_class = Class.forName("javax.jnlp.BasicService");
        lookup_method = service_manager_class.getMethod("lookup", String.class);
        basic_service_tmp = lookup_method.invoke(service_manager_class, basic_service_class.getName());
        is_web_browser_supported = basic_service_class.getMethod("isWebBrowserSupported");
        Boolean bool = (Boolean)is_web_browser_supported.invoke(basic_service_tmp);
        if (bool == null || !bool) {
          supports_url_launching_tmp = false;
          show_document_method_tmp   = null;
          // basic_service_tmp set above
        } else {
          show_document_method_tmp   = basic_service_class.getMethod("showDocument", new Class[] { URL.class });
          supports_url_launching_tmp = true;
          // basic_service_tmp set above
        }
      }
    } catch (Exception ex) {
      supports_url_launching_tmp = false;
      show_document_method_tmp   = null;
      basic_service_tmp          = null;
    }

    supports_url_launching = supports_url_launching_tmp;
    basic_service          = basic_service_tmp;
    show_document_method   = show_document_method_tmp;
  }

  /**
   * Returns true if the current context supports launching URLs.
   */
  public static boolean supportsURLLaunching() {
    return supports_url_launching;
  }

  /**
   * Launches the given URL in a browser window.  Returns true
   * if the URL was successfully launched.
   *
   * <p>First we test if this application supports Java Web Start,
   * then if launching URLs is supported.  We then try to launch
   * the given URL.  Note that this will fail if we are not currently
   * in a Web Start context; returns false on failure.
   */
  public static boolean launchURL(URL url) {
    ValidationKit.checkNonnull(url, "URL");
    if (!supports_url_launching) return false;

    try {
      Boolean bool = (Boolean)show_document_method.invoke(basic_service, url);
      return bool != null && bool;
    } catch (Exception ex) {
      return false;
    }
  }

}
