// Stand-in for Minecraft's StateManager: finds a block's property by name.
package net.minecraft;

public interface class_2689 {
    class_2753 method_11663(String name);
}
