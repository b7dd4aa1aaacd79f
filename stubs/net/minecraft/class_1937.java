// Stand-in for Minecraft's World (class_1937): only the light where the player stands.
package net.minecraft;

public class class_1937 {
    public int lightAtPlayer = class_765.method_23687(0, 8);
}
