/*
 * Forge entry point for the mod. The constructor hands the mod event bus to each registration
 * holder and subscribes this instance for common setup. It then registers the config spec. Common
 * setup queues ModNetworking's registration. Client setup, on the client only, binds the core menu
 * type to CoreScreen's constructor, so opening that menu shows a CoreScreen.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("territoryenergy")
public class TerritoryEnergy {

    public TerritoryEnergy() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        // Without this, commonSetup is never called and ModNetworking.register never runs.
        modEventBus.register(this);

        // COMMON: the client's screen reads the radius limits too
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SPEC);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the call to the main thread, because setup events are dispatched in
        // parallel.
        event.enqueueWork(ModNetworking::register);
    }

    @Mod.EventBusSubscriber(modid = "territoryenergy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The binding is also deferred to the main thread, and it needs CORE_MENU to be
            // registered already.
            event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.CORE_MENU.get(), CoreScreen::new));
        }
    }
}
