/*
 * Checks that loading the mod fills each registry its parts depend on: the core block and its
 * item, the block entity type, the menu type with a bound screen, a creative tab that lists the
 * core, the radius packet on the channel, and the base energy cost in the config.
 */
package com.example.territoryenergy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.territoryenergy.coreblock.CoreBlock;
import com.example.territoryenergy.coreblock.CoreScreen;

import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

class StartTest {

    /**
     * Building a World triggers its static ModLoader.load, so the registries are filled before the
     * lookup. A registry that is absent gives an empty map, so the lookup returns null.
     */
    static Object registered(ResourceKey<?> registry, String name) {
        new World();
        return RegisterEvent.REGISTRIES.getOrDefault(registry, Map.of()).get(new ResourceLocation("territoryenergy", name));
    }

    @Test
    void loadingTheModRegistersEverythingItsPartsUse() {
        CoreBlock block = assertInstanceOf(CoreBlock.class, registered(ForgeRegistries.BLOCKS, "core_block"));
        // The item must wrap this very block, so that placing the item puts a CoreBlock.
        assertEquals(block, assertInstanceOf(BlockItem.class, registered(ForgeRegistries.ITEMS, "core_block")).block);
        assertInstanceOf(BlockEntityType.class, registered(ForgeRegistries.BLOCK_ENTITY_TYPES, "core_be"));
        MenuType<?> menu = assertInstanceOf(MenuType.class, registered(ForgeRegistries.MENU_TYPES, "core_menu"));
        CreativeModeTab tab = assertInstanceOf(CreativeModeTab.class, registered(Registries.f_279569_, "territory_tab"));
        assertEquals(block.asItem(), tab.getDisplayItems().get(0).m_41720_());
        assertTrue(ModNetworking.CHANNEL.messages.containsKey(RadiusChangePacket.class));
        assertNotNull(MenuScreens.SCREENS.get(menu));
        // This base cost of 30 is what the screen shows as "Cost: 30 FE/t" at radius 1.
        assertEquals(30, ModConfigs.BASE_ENERGY_COST.get());
    }
}
