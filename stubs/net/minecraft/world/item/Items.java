// Stand-in for the host: the barrier item.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42127_ = new Item(new Item.Properties());
}
