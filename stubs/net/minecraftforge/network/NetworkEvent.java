// Stand-in for Forge: the context a message is handled in; this one thread is the server thread.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public record Context(ServerPlayer getSender) {
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {
        }
    }
}
