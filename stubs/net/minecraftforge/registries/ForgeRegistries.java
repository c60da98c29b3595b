// Stand-in for Forge: the registries of blocks, items, block entity types and menu types, by key.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * In Forge these are registries, with the keys in ForgeRegistries.Keys.
     */
    public static final ResourceKey<Block> BLOCKS = ResourceKey.of("block");
    public static final ResourceKey<Item> ITEMS = ResourceKey.of("item");
    public static final ResourceKey<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ResourceKey.of("block_entity_type");
    public static final ResourceKey<MenuType<?>> MENU_TYPES = ResourceKey.of("menu");
}
