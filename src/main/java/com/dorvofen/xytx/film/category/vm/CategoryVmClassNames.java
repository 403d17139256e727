/*
 * Holds the fully qualified CategoryVM class name as a static string.
 */
package com.dorvofen.xytx.film.category.vm;

public abstract class CategoryVmClassNames {
    public static String categoryVmClassName = "com.dorvofen.xytx.film.category.vm.CategoryVM";
}
