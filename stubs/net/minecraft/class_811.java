// Stand-in for Minecraft's ItemDisplayContext (class_811): where an item is shown.
package net.minecraft;

/**
 * Only two of the game's display contexts; it has several more.
 */
public enum class_811 {
    GUI,
    FIRST_PERSON_RIGHT_HAND
}
