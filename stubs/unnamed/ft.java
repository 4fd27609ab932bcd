// Stand-in for Minecraft 1.2.5 StepSound (host not available here).
package unnamed;

public class ft {

    public final String a;
    public final float b, c;

    public ft(String name, float volume, float pitch) {
        a = name;
        b = volume;
        c = pitch;
    }
}
