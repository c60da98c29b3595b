/*
 * JUnit checks of the core's client screen and of the radius packet. Each test gets a fresh World
 * and places red's core, and open() makes red the client player and right-clicks the core, so the
 * menu's screen becomes the current screen. render() collects every drawn text with its colour,
 * and click() presses a button by its label, which sends the radius packet. The tests then read
 * the core entity and the claim data to see what the server did.
 */
package com.example.territoryenergy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.territoryenergy.coreblock.CoreBlockEntity;
import com.example.territoryenergy.coreblock.CoreScreen;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScreenTest {
    final World w = new World();

    @AfterEach
    void resetConfig() {
        // MAX_RADIUS is static config that outlives each World, so a test that lowers it would
        // leak the change into later tests.
        ModConfigs.MAX_RADIUS.set(32);
    }

    /** Red right-clicks its core on its own client. */
    CoreScreen open() {
        Minecraft.m_91087_().f_91074_ = w.red;
        w.red.useBlock(World.CORE);
        // The assertion returns the screen already cast, and it fails when the right-click opened
        // no CoreScreen.
        return assertInstanceOf(CoreScreen.class, Minecraft.m_91087_().screen);
    }

    static Map<String, Integer> render(CoreScreen screen) {
        GuiGraphics gfx = new GuiGraphics();
        screen.m_88315_(gfx, 0, 0, 0);
        // The graphics is a LinkedHashMap, so keys keep their draw order, and a text drawn twice
        // keeps its first position but takes its last colour.
        return gfx;
    }

    static void click(CoreScreen screen, String label) {
        // orElseThrow fails the test on an unknown label, and a click just inside the top-left
        // corner reaches the button only while it is active.
        Button button = screen.renderables.stream().filter(b -> b.message.getString().equals(label)).findFirst().orElseThrow();
        screen.mouseClicked(button.x + 1, button.y + 1);
    }

    @Test
    void aTeamMemberOpensTheCoreScreenWhichShowsItsStateInColour() {
        w.placeCore(w.red, World.CORE);
        CoreScreen screen = open();
        Map<String, Integer> texts = render(screen);
        // The keys arrive in draw order: buttons first, then the title and the core's labels.
        assertEquals(List.of("+", "-", "Core Control Panel", "Radius: 1", "Energy: 0 FE", "Cost: 30 FE/t", "Status: OFFLINE", "Team: red"),
                List.copyOf(texts.keySet()));
        // With no energy, the cost shows in 0xFF5555 and the status in 0xFF0000.
        assertEquals(0xFF5555, texts.get("Cost: 30 FE/t"));
        assertEquals(0xFF0000, texts.get("Status: OFFLINE"));
        // Only on this second render does minus show grey, since radius 1 is the minimum.
        assertEquals(0xA0A0A0, render(screen).get("-")); // the buttons take their state as the labels draw

        w.charge();
        w.level.tick();
        // Charged and ticked once, the core is ACTIVE, and lowering the limit to the current
        // radius 1 should disable plus.
        ModConfigs.MAX_RADIUS.set(1);
        // This throwaway frame lets the buttons take the new state, and the next frame reads it.
        render(screen);
        texts = render(screen);
        assertEquals(0x00FF00, texts.get("Cost: 30 FE/t"));
        assertEquals(0x00FF00, texts.get("Status: ACTIVE"));
        assertEquals(0xA0A0A0, texts.get("+"));
    }

    @Test
    void plusAndMinusResizeTheTerritoryThroughTheRadiusPacket() {
        CoreBlockEntity core = w.placeCore(w.red, World.CORE);
        CoreScreen screen = open();
        // Radius 2 claims the 3×3 chunks around (0, 0), so both corners (-1, -1) and (1, 1) become
        // red's.
        click(screen, "+");
        assertEquals(2, core.getRadius());
        assertEquals("red", w.owner(-1, -1));
        assertEquals("red", w.owner(1, 1));
        assertEquals("§aTerritory expanded successfully to radius: 2", w.red.messages.get(0));

        render(screen);
        click(screen, "-");
        assertEquals(1, core.getRadius());
        assertEquals("red", w.owner(0, 0));
        // Back at radius 1, only the core's own chunk stays claimed.
        assertNull(w.owner(1, 1));
    }

    @Test
    void theRadiusPacketChangesNothingFromAnotherTeamOnOverlapOutOfRangeOrWithoutAnOwner() {
        CoreBlockEntity core = w.placeCore(w.red, World.CORE);
        // With blue as the client player, the packet comes from blue, whose team does not own the
        // core, so it changes nothing.
        Minecraft.m_91087_().f_91074_ = w.blue;
        ModNetworking.CHANNEL.sendToServer(new RadiusChangePacket(World.CORE, 2));
        assertEquals(1, core.getRadius());
        // Chunk (1, 0) lies inside red's radius-2 square, so red's expansion is refused as an
        // overlap and no new chunk is claimed.
        w.claims().addClaim(new ChunkPos(1, 0), "blue");
        CoreScreen screen = open();
        click(screen, "+");
        assertEquals("§cExpansion failed! The area overlaps with team: §6blue", w.red.messages.get(0));
        assertEquals(1, core.getRadius());
        assertNull(w.owner(-1, -1));

        ModNetworking.CHANNEL.sendToServer(new RadiusChangePacket(World.CORE, 33));
        core.setOwnerTeam("");
        ModNetworking.CHANNEL.sendToServer(new RadiusChangePacket(World.CORE, 2));
        assertEquals(1, core.getRadius());
        // The only message red received is the overlap message: both the over-limit radius 33 and
        // the ownerless request were dropped without a message.
        assertEquals(1, w.red.messages.size());
    }

    @Test
    void onlyAPoweredCoreGivesOffParticles() {
        w.placeCore(w.red, World.CORE);
        var state = w.level.m_8055_(World.CORE);
        // The block's display-tick call spawns no particles for an unpowered core, and at least
        // two once the core is charged.
        state.m_60734_().m_214162_(state, w.level, World.CORE, new RandomSource());
        assertTrue(w.level.particles.isEmpty());
        w.charge();
        state.m_60734_().m_214162_(state, w.level, World.CORE, new RandomSource());
        assertTrue(w.level.particles.size() >= 2);
    }
}
