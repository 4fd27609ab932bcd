package railcraft.common.api;

/**
 * Exposes a reversed flag and its setter.
 */
public interface IRailReversable {

    public boolean isReversed();

    public void setReversed(boolean reversed);
}
