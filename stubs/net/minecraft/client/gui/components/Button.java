// Stand-in for the host: a button; a click reaches it only while it is active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public final Component message;
    private final OnPress onPress;
    public int x, y, width, height;
    public boolean f_93623_ = true;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    /**
     * Draws only the label, with no button sprite under it, unlike Minecraft's button, which draws
     * both.
     */
    public void render(GuiGraphics gfx) { gfx.m_280488_(null, message.getString(), x + 6, y + 6, f_93623_ ? 0xFFFFFF : 0xA0A0A0); }

    public boolean mouseClicked(double mouseX, double mouseY) {
        boolean hit = f_93623_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (hit) onPress.onPress(this);
        return hit;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button m_253136_() { return button; }
    }
}
