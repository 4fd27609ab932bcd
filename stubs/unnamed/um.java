// Stand-in for Render (host not available here).
package unnamed;

public abstract class um {

    protected float g;

    protected void a(String texture) {
    }

    public abstract void a(nn entity, double x, double y, double z, float yaw, float tick);
}
