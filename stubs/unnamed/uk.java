// Stand-in for Minecraft 1.2.5 EnumToolMaterial (host not available here).
package unnamed;

public enum uk {

    a(0, 59), b(1, 131), c(2, 250), d(3, 1561), e(0, 32);

    public final int f, g;

    uk(int level, int uses) {
        f = level;
        g = uses;
    }
}
