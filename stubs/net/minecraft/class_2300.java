// Stand-in for Minecraft's EntitySelector: @a, or a player's name, among the players of the source's world.
package net.minecraft;

import java.util.List;

public record class_2300(String selector) {
    public List<class_3222> method_9813(class_2168 source) {
        return source.world().method_18456().stream()
                .filter(player -> selector.equals("@a") || selector.equals(player.method_5477().getString())).toList();
    }
}
