// Stand-in for the host: a block, with the host's default behaviour.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
    private final float destroyTime;
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { destroyTime = properties.destroyTime; }

    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return Item.BY_BLOCK.get(this); }

    /**
     * Progress here ignores tools and the player's speed: a destroy time of 1.5 gives 1/46 per
     * tick, and a negative time gives 0.
     */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) { return destroyTime < 0 ? 0 : 1 / (1 + 30 * destroyTime); }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_()) level.removeBlockEntity(pos);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 0.2f; }

    /**
     * The stack is only listed in the level's drops; no item entity spawns.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { level.drops.add(Map.entry(pos, stack)); }
}
