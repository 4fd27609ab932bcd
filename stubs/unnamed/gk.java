// Stand-in for Minecraft 1.2.5 MathHelper (host not available here).
package unnamed;

public class gk {

    public static float a(float f) {
        return (float) Math.sin(f);
    }

    public static int c(double d) {
        return (int) Math.floor(d);
    }
}
