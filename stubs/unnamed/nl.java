// Stand-in for FontRenderer (host not available here).
package unnamed;

public class nl {

    public int a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public void b(String text, int x, int y, int color) {
    }
}
