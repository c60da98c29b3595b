/*
 * Client screen for CoreMenu that shows a core's radius, stored energy, per-tick cost, status and
 * the viewer's team, with + and - buttons for the radius. A click sends RadiusChangePacket
 * carrying the current radius plus or minus one and never changes the entity itself. The shown
 * radius therefore follows whatever reaches the entity's update data. Labels are redrawn from the
 * menu's entity on each pass, and the buttons' active flags are recomputed there against the
 * config limits.
 */
package com.example.territoryenergy.coreblock;

import com.example.territoryenergy.ModConfigs;
import com.example.territoryenergy.ModNetworking;
import com.example.territoryenergy.RadiusChangePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.scores.Team;

public class CoreScreen extends AbstractContainerScreen<CoreMenu> {

    private Button plusButton;
    private Button minusButton;

    public CoreScreen(CoreMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 140;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The buttons sit 40 pixels below the panel top, right of the horizontal centre: - at
        // centre + 10, + at centre + 30, each 20 by 20.
        int centerX = this.f_97735_ + this.f_97726_ / 2;
        int centerY = this.f_97736_ + 40;

        // These limits are read once when the screen is built; the click handlers use these copies
        // while m_280003_ rereads the config each pass.
        int minLimit = ModConfigs.MIN_RADIUS.get();
        int maxLimit = ModConfigs.MAX_RADIUS.get();

        plusButton = Button.m_253074_(Component.m_237113_("+"), b -> {
            if (f_97732_ == null || f_97732_.be == null) return;
            int r = f_97732_.be.getRadius();
            // With radius 4 and max 5, a click asks for 5, and repeated clicks before the entity's
            // radius updates all ask for the same 5.
            if (r < maxLimit) {
                ModNetworking.CHANNEL.sendToServer(
                        new RadiusChangePacket(f_97732_.be.m_58899_(), r + 1)
                );
            }
        }).m_252987_(centerX + 30, centerY, 20, 20).m_253136_();

        minusButton = Button.m_253074_(Component.m_237113_("-"), b -> {
            if (f_97732_ == null || f_97732_.be == null) return;
            int r = f_97732_.be.getRadius();
            // Mirrors the + handler: a request goes out only while the radius is above the
            // captured minimum.
            if (r > minLimit) {
                ModNetworking.CHANNEL.sendToServer(
                        new RadiusChangePacket(f_97732_.be.m_58899_(), r - 1)
                );
            }
        }).m_252987_(centerX + 10, centerY, 20, 20).m_253136_();

        this.m_142416_(plusButton);
        this.m_142416_(minusButton);
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        // Arka plana yarı-saydam koyu dikdörtgen (Estetik)
        gfx.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xAA202020);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before the inherited rendering so everything else is drawn over it, and
        // m_280072_ runs last.
        this.m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        this.m_280072_(gfx, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        if (f_97732_ == null || f_97732_.be == null) return;

        CoreBlockEntity be = f_97732_.be;
        // All values come from the client copy of the entity, so the cost uses the synced radius
        // and received is the synced displayReceived.
        int cost = be.getCostPerTick();
        int received = be.getLastReceived();
        boolean powered = be.isPowered();

        // The colour shows whether the last tick's received energy covered the cost: with cost 23
        // and received 20 it takes the second colour.
        int costColor = received >= cost ? 0x00FF00 : 0xFF5555;

        // Başlık
        gfx.m_280488_(f_96547_, "Core Control Panel", 10, 10, 0xFFFFFF);

        // Radius
        gfx.m_280488_(f_96547_, "Radius: " + be.getRadius(), 10, 40, 0xFFFFFF);

        // Energy
        gfx.m_280488_(f_96547_, "Energy: " + be.getEnergyStored() + " FE", 10, 60, 0xFFFFFF);

        // Enerji gideri
        gfx.m_280488_(f_96547_, "Cost: " + cost + " FE/t", 10, 75, costColor);

        // Durum (status) paneli
        // Duruma göre yazı ve renk belirliyoruz (Yeşil: Aktif, Kırmızı: Pasif)
        String statusText = powered ? "ACTIVE" : "OFFLINE";
        int statusColor = powered ? 0x00FF00 : 0xFF0000;
        gfx.m_280488_(f_96547_, "Status: " + statusText, 10, 95, statusColor);

        // Takım bilgisi paneli
        String teamName = "None";
        // Shows the viewing player's own team, not the core's stored owner, and "None" when there
        // is no local player or team.
        if (Minecraft.m_91087_().f_91074_ != null) {
            Team team = Minecraft.m_91087_().f_91074_.m_5647_();
            if(team != null) teamName = team.m_5758_();
        }
        gfx.m_280488_(f_96547_, "Team: " + teamName, 10, 120, 0xAAAAAA);

        // Butonları config sınırlarına göre devre dışı bırak
        plusButton.f_93623_ = be.getRadius() < ModConfigs.MAX_RADIUS.get();
        minusButton.f_93623_ = be.getRadius() > ModConfigs.MIN_RADIUS.get();
    }
}
