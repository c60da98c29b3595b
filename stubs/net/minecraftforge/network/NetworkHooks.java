// Stand-in for Forge: opening a menu, on the server and on that player's client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int windowId = ++player.containerCounter;
        player.containerMenu = provider.m_7208_(windowId, player.inventory, player);
        Minecraft minecraft = Minecraft.m_91087_();
        // Builds the client screen directly instead of sending a packet, and only for this
        // client's own player.
        if (minecraft.f_91074_ != player) return;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.m_130064_(pos);
        MenuType type = player.containerMenu.menuType;
        MenuScreens.ScreenConstructor screen = MenuScreens.SCREENS.get(type);
        minecraft.setScreen(screen.create(type.factory().create(windowId, player.inventory, data), player.inventory, provider.m_5446_()));
    }
}
