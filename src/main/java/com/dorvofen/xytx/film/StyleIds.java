/*
 * Keeps a table of named int values for themes and styles in public static fields that other code
 * reads by name. Like the other tables it is abstract, static-only and non-final, and its 16
 * values are distinct and ascending.
 */
package com.dorvofen.xytx.film;

public abstract class StyleIds {
    public static int AppTheme = 2131951628;
    public static int Base_Theme_XYFilm = 2131951747;
    public static int DialogItem = 2131951930;
    public static int RightDialogAnimation = 2131952059;
    public static int RightSpeedDialogStyle = 2131952060;
    public static int Rounded10Style = 2131952061;
    public static int Rounded50Style = 2131952062;
    public static int Rounded6Style = 2131952063;
    public static int SpeedItem = 2131952221;
    public static int SpeedRadioButton = 2131952222;
    public static int SplashTheme = 2131952223;
    public static int Theme_BottomSheetDialog_NoEdgePadding = 2131952402;
    public static int Theme_XYFilm = 2131952572;
    public static int homeLabel = 2131953253;
    public static int homeLabelSelect = 2131953254;
    public static int wx_theme = 2131953283;
}
