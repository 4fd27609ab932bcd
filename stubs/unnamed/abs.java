// Stand-in for Packet (host not available here).
package unnamed;

public class abs {

    public boolean q;
}
