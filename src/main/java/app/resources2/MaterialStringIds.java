/*
 * Holds one mutable integer identifier in a static field named mtrl_badge_content_description.
 */
package app.resources2;

public abstract class MaterialStringIds {

    public static int mtrl_badge_content_description = 2131755010;

}
