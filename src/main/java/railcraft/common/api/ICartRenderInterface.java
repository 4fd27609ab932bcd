/*
 * Lets a cart report a pb block and that block's metadata.
 */
package railcraft.common.api;

import unnamed.pb;

public interface ICartRenderInterface {

    pb getBlock();

    int getBlockMetadata();
}
