// Stand-in for BuildCraft's Orientations (host not available here).
package buildcraft.api;

public enum Orientations {
    YNeg, YPos, ZNeg, ZPos, XNeg, XPos, Unknown
}
