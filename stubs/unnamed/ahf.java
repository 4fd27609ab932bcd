// Stand-in for Minecraft 1.2.5 StatBase (host not available here).
package unnamed;

public class ahf {

    public final String a;

    public ahf(String name) {
        a = name;
    }
}
