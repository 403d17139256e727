package com.dorvofen.xytx.film.player.vm;

/** 播放页 ViewModel 标记，始终返回 true。 */
public abstract class PlayerVmFeature {
    /**
     * Takes no input, so no runtime state can change it.
     */
    public static boolean isEnabled() {
        return true;
    }
}
