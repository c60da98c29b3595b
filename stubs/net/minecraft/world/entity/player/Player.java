// Stand-in for the host: a player, with its game mode, permission level, open menu and the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public abstract class Player extends LivingEntity {
    public final Inventory inventory = new Inventory(this);
    public final List<String> messages = new ArrayList<>();
    public boolean creative;
    public boolean spectator;
    public int permissionLevel;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, Team team) { super(level, team); }

    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    public boolean m_20310_(int level) { return permissionLevel >= level; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message.getString()); }
}
