/*
 * Registers the core menu type. IForgeMenuType.create passes the window id, the player inventory
 * and an extra data buffer to the factory, so each CoreMenu built through it can read whatever was
 * written into that buffer.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.coreblock.CoreMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "territoryenergy");

    public static final RegistryObject<MenuType<CoreMenu>> CORE_MENU =
            MENUS.register("core_menu", () ->
                    IForgeMenuType.create((windowId, inv, data) ->
                            new CoreMenu(windowId, inv, data)));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
