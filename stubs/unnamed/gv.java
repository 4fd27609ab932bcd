// Stand-in for Minecraft 1.2.5 StatList (host not available here).
package unnamed;

public class gv {

    public static final ahf[] C = new ahf[4096];
}
