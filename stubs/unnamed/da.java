// Stand-in for Minecraft 1.2.5 ItemTool (host not available here).
package unnamed;

public class da extends yr {

    public final pb[] a;
    public final uk b;

    public da(int i, int damage, uk material, pb[] blocks) {
        super(i);
        a = blocks;
        b = material;
        d(1);
        f(material.g);
    }
}
