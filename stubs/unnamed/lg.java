// Stand-in for NetworkManager (host not available here).
package unnamed;

public class lg {
}
