// Stand-in for Minecraft's Block: a name, and whether its states face a direction.
package net.minecraft;

public record class_2248(String name, boolean facing) {
    public class_2680 method_9564() {
        return new class_2680(this, facing ? class_2350.field_11043 : null);
    }

    public class_2689 method_9595() {
        return name -> facing && name.equals("facing") ? new class_2753(name) : null;
    }
}
