// Stand-in for the host: a menu's screen, drawn as background, widgets, then labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
    }

    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        m_7286_(gfx, partialTick, mouseX, mouseY);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        m_280003_(gfx, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY);

    /**
     * Draws only the title. Minecraft's also draws the player inventory's label, and draws both
     * offset by the screen's left and top.
     */
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) { gfx.m_280488_(f_96547_, title.getString(), 8, 6, 0x404040); }

    // No slots here, so no tooltips.
    protected void m_280072_(GuiGraphics gfx, int mouseX, int mouseY) {
    }
}
