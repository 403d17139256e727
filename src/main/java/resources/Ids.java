package resources;

/**
 * The Material library's id that EpisodeSelectDialog2 reads under this name: the bottom sheet's frame
 * (the same id VideoIntroduceDialog reads as com.google.android.material.R.id.design_bottom_sheet).
 */
public final class Ids {
    public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;

    private Ids() {
    }
}
