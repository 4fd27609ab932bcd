// Stand-in for Forge's Property (host not available here).
package forge;

public class Property {

    public String name;
    public String value;
}
