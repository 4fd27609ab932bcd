package railcraft.common.api;

/**
 * Lets a cart report whether it can be linked.
 */
public interface ILinkableCart {

    boolean isLinkable();
}
