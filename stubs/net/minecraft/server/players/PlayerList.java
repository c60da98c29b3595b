// Stand-in for the host: the server's players; a broadcast reaches each.
package net.minecraft.server.players;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends ArrayList<ServerPlayer> {
    public void m_240416_(Component message, boolean overlay) { forEach(player -> player.m_5661_(message, overlay)); }
}
