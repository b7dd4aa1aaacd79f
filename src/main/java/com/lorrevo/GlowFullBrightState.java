/*
 * Declares a setter and getter pair for a boolean flag that marks something as a player head.
 */
package com.lorrevo;

public interface GlowFullBrightState {
    void lorreVo$setPlayerHead(boolean isPlayerHead);
    boolean lorreVo$isPlayerHead();
}
