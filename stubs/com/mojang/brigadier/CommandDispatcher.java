// Stand-in for Brigadier's CommandDispatcher: holds the registered trees and runs typed lines through them.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public LiteralCommandNode<S> register(CommandNode<S> command) {
        root.then(command);
        return (LiteralCommandNode<S>) command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        // Splits only on single spaces, so quoted or greedy arguments are not read as Brigadier
        // reads them.
        for (String word : input.split(" ")) {
            node = node.child(word, context);
        }
        return node.run(context);
    }
}
