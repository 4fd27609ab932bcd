// Stand-in for Minecraft 1.2.5 IBlockAccess (host not available here).
package unnamed;

public interface ali {

    int a(int x, int y, int z);

    int e(int x, int y, int z);

    kw b(int x, int y, int z);
}
