/*
 * Links a CoreBlockEntity to CoreScreen and has no item slots. The server builds it directly from
 * the entity. The buffer constructor instead reads the block position written when the screen was
 * opened and looks the entity up in the player's level, throwing IllegalStateException if
 * something else is there.
 */
package com.example.territoryenergy.coreblock;

import com.example.territoryenergy.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CoreMenu extends AbstractContainerMenu {
    public final CoreBlockEntity be;

    public CoreMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        this(id, playerInv, getBE(playerInv, buf));
    }

    public CoreMenu(int id, Inventory playerInv, CoreBlockEntity be) {
        super(ModMenus.CORE_MENU.get(), id);
        this.be = be;
    }

    private static CoreBlockEntity getBE(Inventory inv, FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof CoreBlockEntity core) return core;
        throw new IllegalStateException("CoreBlockEntity bulunamad\u0131!");
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu closes once the entity is m_58901_ or the player's m_20275_ measure to the
        // block centre exceeds 64.0.
        return !be.m_58901_() && player.m_20275_(be.m_58899_().m_123341_() + 0.5, be.m_58899_().m_123342_() + 0.5, be.m_58899_().m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // With no slots, every quick-move returns the empty stack.
        return ItemStack.f_41583_;
    }
}
