// Stand-in for the host: where a click hit a block; the mod reads nothing of it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
