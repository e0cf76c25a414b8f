// Stand-in for Brigadier's IntegerArgumentType: a whole number no lower than its minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return word -> {
            try {
                int value = Integer.parseInt(word);
                if (value >= min) {
                    return value;
                }
            } catch (NumberFormatException e) {
            }
            throw new CommandSyntaxException("Expected a whole number of at least " + min + ": " + word);
        };
    }
}
