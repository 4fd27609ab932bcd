// Stand-in for NetworkManager (host not available here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class lg {

    public final List sent = new ArrayList();

    public void a(abs packet) {
        sent.add(packet);
    }
}
