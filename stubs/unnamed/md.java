// Stand-in for Minecraft 1.2.5 DamageSource (host not available here).
package unnamed;

public class md {
}
