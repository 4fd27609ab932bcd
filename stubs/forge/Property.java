// Stand-in for Forge's Property (host not available here).
package forge;

public class Property {

    public String name;
    public String value;

    public int getInt(int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt() {
        return getInt(-1);
    }

    public boolean getBoolean(boolean defaultValue) {
        return "true".equals(value) || "false".equals(value) ? Boolean.parseBoolean(value) : defaultValue;
    }
}
