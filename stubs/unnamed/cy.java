// Stand-in for StringTranslate (host not available here).
package unnamed;

public class cy {

    public static String a(String key) {
        return key;
    }
}
