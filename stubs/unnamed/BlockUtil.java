// Stand-in for a host helper telling registered block ids (host not available here).
package unnamed;

public class BlockUtil {

    public static boolean isBlockId(int id) {
        return id > 0 && id < pb.m.length && pb.m[id] != null;
    }
}
