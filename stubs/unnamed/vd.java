// Stand-in for Minecraft 1.2.5 BlockOre (host not available here).
package unnamed;

public class vd extends pb {

    public vd(int id, int tex) {
        super(id, tex, acn.e);
    }
}
