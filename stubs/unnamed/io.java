// Stand-in for Minecraft 1.2.5 IInventory (host not available here).
package unnamed;

public interface io {

    int a();

    aan k_(int i);

    aan a(int i, int n);

    void a(int i, aan s);

    aan b(int i);

    String c();

    int d();

    boolean a_(yw player);

    void e();

    void f();
}
