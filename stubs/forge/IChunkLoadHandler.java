// Stand-in for Forge's IChunkLoadHandler (host not available here).
package forge;

import java.util.Set;

import unnamed.ack;
import unnamed.nn;
import unnamed.xd;

public interface IChunkLoadHandler {

    void addActiveChunks(xd world, Set chunkList);

    boolean canUnloadChunk(ack chunk);

    boolean canUpdateEntity(nn entity);
}
