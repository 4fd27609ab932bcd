// Stand-in for Packet250CustomPayload (host not available here).
package unnamed;

public class ee extends abs {

    public String a;
    public int b;
    public byte[] c;
}
