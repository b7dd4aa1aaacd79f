// Stand-in for Minecraft's GameOptions (class_315): the HUD-hidden switch and the game's key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public boolean field_1842;
    /**
     * Starts empty, where the game's array holds every vanilla binding.
     */
    public final List<class_304> allKeys = new ArrayList<>();
}
