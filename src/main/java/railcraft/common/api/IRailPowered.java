package railcraft.common.api;

/**
 * Exposes a powered flag, its setter and a power propagation value.
 */
public interface IRailPowered {

    public boolean isPowered();

    public void setPowered(boolean powered);

    public int getPowerPropagation();
}
