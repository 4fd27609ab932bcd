// Stand-in for NetClientHandler, the client's send queue (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class adl {

    public final List sent = new ArrayList();

    public void c(abs packet) {
        sent.add(packet);
    }
}
