/*
 * Holds the player view model's fully qualified class name as a reassignable static string.
 */
package com.dorvofen.xytx.film.player.vm;

/** 播放页 ViewModel 的完整类名。 */
public abstract class PlayerVmClassNames {
    public static String className = "com.dorvofen.xytx.film.player.vm.PlayerVideoVM";
}
