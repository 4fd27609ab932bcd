// Stand-in for Minecraft 1.2.5 WorldProvider (host not available here).
package unnamed;

public class ada {

    public int g;
}
