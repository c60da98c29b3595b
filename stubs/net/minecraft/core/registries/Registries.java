// Stand-in for the host: the key of the creative mode tab registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    public static final ResourceKey<CreativeModeTab> f_279569_ = ResourceKey.of("creative_mode_tab");
}
