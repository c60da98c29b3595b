// Stand-in for the host: a drawing context that keeps each drawn text with its colour; fills leave no trace.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;

public class GuiGraphics extends LinkedHashMap<String, Integer> {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    public void m_280488_(Font font, String text, int x, int y, int color) { put(text, color); }
}
