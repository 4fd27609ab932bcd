// Stand-in for Minecraft 1.2.5 PlayerCapabilities (host not available here).
package unnamed;

public class wq {

    public boolean d;
}
