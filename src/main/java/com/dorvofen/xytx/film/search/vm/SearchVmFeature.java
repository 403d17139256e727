package com.dorvofen.xytx.film.search.vm;

/** 搜索页 ViewModel 标记，始终返回 true。 */
public abstract class SearchVmFeature {
    /**
     * Takes no input, so no runtime state can change it.
     */
    public static boolean isEnabled() {
        return true;
    }
}
