// Stand-in for Minecraft's CommandManager: hands out literal and argument nodes.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public final class class_2170 {
    /**
     * Returns a node, not a builder as Minecraft does.
     */
    public static LiteralCommandNode<class_2168> method_9247(String literal) {
        return new LiteralCommandNode<>(literal);
    }

    public static CommandNode<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new CommandNode<>(name, type);
    }

    public interface class_5364 {
    }
}
