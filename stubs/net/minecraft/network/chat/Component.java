// Stand-in for the host: a chat component; no language is loaded, so a translatable one reads as its key.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component m_237113_(String text) { return () -> text; }
    static Component m_237115_(String key) { return () -> key; }
}
