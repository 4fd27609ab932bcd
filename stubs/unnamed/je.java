// Stand-in for Minecraft 1.2.5 WorldClient (host not available here).
package unnamed;

public class je extends xd {

    public nn a(int id) {
        for (Object e : b) {
            if (((nn) e).f == id) {
                return (nn) e;
            }
        }
        return null;
    }
}
