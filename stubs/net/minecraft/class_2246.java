// Stand-in for Minecraft's Blocks: the ones the mod and its host use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false);
    public static final class_2248 field_10340 = new class_2248("stone", false);
    public static final class_2248 field_10336 = new class_2248("torch", false);
    public static final class_2248 field_10099 = new class_2248("wall_torch", true);
    public static final class_2248 field_10523 = new class_2248("redstone_torch", false);
    public static final class_2248 field_10301 = new class_2248("redstone_wall_torch", true);
}
