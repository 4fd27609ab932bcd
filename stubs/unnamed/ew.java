// Stand-in for GLAllocation (host not available here).
package unnamed;

public class ew {

    private static int next = 1;

    public static synchronized int a(int count) {
        next += count;
        return next - count;
    }
}
