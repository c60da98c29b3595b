// Stand-in for the host: a screen, with its widgets, rendering and clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Font f_96547_;
    protected int width, height;
    public final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public void init(Font font, int width, int height) {
        f_96547_ = font;
        this.width = width;
        this.height = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_280273_(GuiGraphics gfx) { gfx.m_280509_(0, 0, width, height, 0xC0101010); }
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) { renderables.forEach(widget -> widget.render(gfx)); }
    /**
     * No mouse button is passed, so any click counts here, while Minecraft's widgets react only to
     * valid buttons.
     */
    public boolean mouseClicked(double mouseX, double mouseY) { return renderables.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY)); }
}
