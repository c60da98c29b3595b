// Stand-in for the host: the client, with its player and the screen it shows; it shares the server's objects.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer f_91074_;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Unlike the host, which accepts null to close the screen, null throws here.
        screen.init(new Font(), 320, 240);
    }
}
