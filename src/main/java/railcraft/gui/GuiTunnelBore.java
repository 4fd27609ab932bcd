/*
 * Shows the tunnel bore with ContainerInventory arguments 5, 44, 18 on its own texture and no
 * network entity.
 */
package railcraft.gui;

import railcraft.common.ContainerInventory;
import railcraft.common.carts.EntityTunnelBore;

import unnamed.aak;

public class GuiTunnelBore extends GuiInventory {

    public GuiTunnelBore(aak player, EntityTunnelBore bore) {
        super(new ContainerInventory(player, bore, 5, 44, 18), bore.c(), "/railcraft/textures/gui_tunnel_bore.png", null);
    }
}
