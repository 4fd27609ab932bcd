// Stand-in for ModelMinecart (host not available here).
package unnamed;

public class adt extends ho {
}
