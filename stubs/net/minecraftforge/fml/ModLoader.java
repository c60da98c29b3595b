// Stand-in for Forge's mod loading: finds the @Mod and subscriber classes on the class path, in file-name order.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {

    // Constructs the @Mod class, registers the subscribers, then runs the registry events, config loading and setup.
    public static void load(Dist dist) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL root : Collections.list(loader.getResources(""))) {
            if (!root.getProtocol().equals("file")) continue; // class folders only, not jars
            Path dir = Path.of(root.toURI());
            for (Path file : Files.walk(dir).filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = dir.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Ignores modid, which Forge checks against the mod, so any subscriber class on the
            // path is registered.
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Fires only these five registry events, while Forge fires one for every registry.
        for (var key : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        // Marks each spec loaded without reading any file.
        ModLoadingContext.get().configs.forEach(spec -> spec.loaded = true);
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
    }
}
