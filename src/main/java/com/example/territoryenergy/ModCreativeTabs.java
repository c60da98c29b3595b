/*
 * Registers one creative tab whose builder lambdas call ModBlocks.CORE_BLOCK.get() lazily, so they
 * need the core block to be registered first; register must be given the mod event bus.
 */
package com.example.territoryenergy;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "territoryenergy");

    public static final RegistryObject<CreativeModeTab> TERRITORY_TAB =
            CREATIVE_MODE_TABS.register("territory_tab", () ->
                    CreativeModeTab.builder()
                            .m_257737_(() -> new ItemStack(ModBlocks.CORE_BLOCK.get()))
                            .m_257941_(Component.m_237115_("creativetab.territory_tab"))
                            .m_257501_((parameters, output) -> {
                                // The core block is the only entry given to output.
                                output.m_246326_(ModBlocks.CORE_BLOCK.get());
                            })
                            .m_257652_()
            );

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
