/*
 * Holds the search view model's fully qualified class name as a reassignable static string.
 */
package com.dorvofen.xytx.film.search.vm;

/** 搜索页 ViewModel 的完整类名。 */
public abstract class SearchVmClassNameHolder {
    public static String className = "com.dorvofen.xytx.film.search.vm.SearchVM";
}
