// Stand-in for ModelBase (host not available here).
package unnamed;

public class ho {

    public void a(nn entity, float f, float f1, float f2, float f3, float f4, float scale) {
    }
}
