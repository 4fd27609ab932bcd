package railcraft.common.api;

/**
 * Marker interface with no methods.
 */
public interface IRail {
}
