/*
 * Registers a BlockItem for the core block under the same id, "core_block"; the block is looked up
 * inside the supplier, so the block register must have run first.
 */
package com.example.territoryenergy;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "territoryenergy");

    public static final RegistryObject<Item> CORE_BLOCK_ITEM =
            ITEMS.register("core_block", () ->
                    new BlockItem(ModBlocks.CORE_BLOCK.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
