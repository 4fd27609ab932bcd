// Stand-in for Minecraft 1.2.5 WorldInfo (host not available here).
package unnamed;

public class ei {

    public String a;

    public String d() {
        return a;
    }
}
