// Stand-in for Packet1Login (host not available here).
package unnamed;

public class aec extends abs {
}
