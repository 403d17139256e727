/*
 * Keeps the same CategoryVM class name string in its own static field.
 */
package com.dorvofen.xytx.film.category.vm;

public abstract class CategoryVmRefs {
    public static String categoryVmClassName = "com.dorvofen.xytx.film.category.vm.CategoryVM";
}
