/*
 * Stand-in for Java Web Start's JNLP ServiceManager, which no registry serves: it offers the
 * BasicService stand-in beside it, as a Web Start host would. Test and example classpath only.
 */
package javax.jnlp;

public final class ServiceManager {

  private static final BasicService basic_service = new BasicService();

  /** Returns the names of the services on offer: the BasicService alone. */
  public static String[] getServiceNames() {
    return new String[] { BasicService.class.getName() };
  }

  /** Returns the service with the given name, or null if there is none. */
  public static Object lookup(String name) {
    return BasicService.class.getName().equals(name) ? basic_service : null;
  }

}
