/*
 * Registers the core block as "core_block" in the "territoryenergy" namespace through a deferred
 * register; CORE_BLOCK resolves only after register(eventBus) has hooked that register to the bus
 * and registration has run.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "territoryenergy");

    public static final RegistryObject<Block> CORE_BLOCK =
            BLOCKS.register("core_block", CoreBlock::new);

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
