/*
 * Creates the mod's network channel, which accepts a peer only if both sides report protocol "1",
 * and registers RadiusChangePacket with its encoder, decoder and main-thread handler.
 */
package com.example.territoryenergy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("territoryenergy", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Index for the next message type; RadiusChangePacket takes 0.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.messageBuilder(RadiusChangePacket.class, id++)
                .encoder(RadiusChangePacket::encode)
                .decoder(RadiusChangePacket::decode)
                .consumerMainThread(RadiusChangePacket::handle)
                .add();
    }
}
