// Stand-in for Minecraft's HeldItemContext (class_11566), an argument of item model updates.
package net.minecraft;

public interface class_11566 {
}
