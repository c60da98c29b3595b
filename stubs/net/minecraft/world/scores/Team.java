// Stand-in for the host: a scoreboard team.
package net.minecraft.world.scores;

public record Team(String name) {
    public String m_5758_() { return name; }
}
