package layout;

/** Size of one item and the spacing after it (read by app.display.DisplayUtils.computeOffset). */
public interface ItemDimens {
    float getItemSize();

    float getItemSpacing();
}
