// Example: one short session of the mod on the stand-in host. It does the host's part only and prints what each step gave.

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Example {

    /**
     * Loading must come first, because the registry lookup for the core item below finds nothing
     * until the mod has registered it.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        ServerPlayer red = new ServerPlayer(level, new Team("red"));
        ServerPlayer blue = new ServerPlayer(level, new Team("blue"));
        // The client's player is red, so the screen opened below, and the packets it sends, act
        // for red.
        Minecraft.m_91087_().f_91074_ = red;
        // Both positions fall in chunk (0, 0), so the stone lies inside the claim made by a
        // radius-1 core.
        BlockPos core = new BlockPos(5, 64, 5), stone = new BlockPos(8, 64, 8);
        level.setBlock(stone, Blocks.STONE.defaultBlockState());

        red.heldItem = new ItemStack((Item) RegisterEvent.REGISTRIES.get(ForgeRegistries.ITEMS).get(new ResourceLocation("territoryenergy", "core_block")));
        red.placeBlock(core);
        step("red places its core at " + core, red, "the block there has an entity: " + (level.m_7702_(core) != null));

        red.heldItem = new ItemStack(Items.f_42127_);
        // Permission level 2 with a barrier in hand charges the core with 10,000 FE instead of
        // opening it.
        red.permissionLevel = 2;
        red.useBlock(core);
        step("red, an operator, right-clicks it with a barrier", red, "");

        // Each tick burns the core's cost, 30 FE at radius 1, so twenty ticks take 600 FE of the
        // charge.
        for (int i = 0; i < 20; i++) level.tick();
        red.heldItem = ItemStack.f_41583_;
        red.useBlock(core);
        step("the level ticks 20 times; red right-clicks the core", red, "screen: " + Minecraft.m_91087_().screen.getClass().getSimpleName());
        draw();

        // Plus is added before minus, so index 0 is the plus button.
        Button plus = Minecraft.m_91087_().screen.renderables.get(0);
        // One pixel in from the button's corner lands inside its bounds, and the press asks the
        // server for radius 2.
        Minecraft.m_91087_().screen.mouseClicked(plus.x + 1, plus.y + 1);
        step("red clicks \"" + plus.message.getString() + "\"", red, "");
        draw();

        // The claim is powered and blue is not in red's team, so the break is refused with a
        // message.
        step("blue breaks a block inside red's claim", blue, "broken: " + blue.breakBlock(stone));
    }

    static void step(String what, ServerPlayer player, String result) {
        System.out.println("> " + what + (result.isEmpty() ? "" : "\n  " + result));
        // Removing each § together with the character after it strips the colour codes from the
        // printed messages.
        player.messages.forEach(message -> System.out.println("  message: " + message.replaceAll("§.", "")));
        player.messages.clear();
    }

    // The buttons take their state as the labels draw, so the second frame shows it.
    static void draw() {
        GuiGraphics gfx = new GuiGraphics();
        Minecraft.m_91087_().screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        Minecraft.m_91087_().screen.m_88315_(gfx, 0, 0, 0);
        // The colour prints as six hex digits, for example #FF0000 for an offline status.
        for (Map.Entry<String, Integer> text : gfx.entrySet()) System.out.printf("  | %-22s #%06X%n", text.getKey(), text.getValue());
    }
}
