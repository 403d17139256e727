/*
 * Draws a down-pointing arrow that fills its bounds, using the paint inherited from PaintDrawable.
 * The outline is a Path cached together with the width and height it was built for.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import spinner.PaintDrawable;

public class DownArrowDrawable extends PaintDrawable {
   public int cachedWidth = 0;
   public int cachedHeight = 0;
   public final Path path = new Path();

   // The arrow outline is rebuilt only when the bounds change.
   @Override
   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      int width = bounds.width();
      int height = bounds.height();
      // The cache starts at 0×0, so zero-sized bounds never build the path and draw an empty one.
      if (this.cachedWidth != width || this.cachedHeight != height) {
         // The shaft width is width × 30 / 225 in integer math. For example, width 225 gives 30
         // and width 100 gives 13, while a width under 8 gives 0.
         int triangleHeight = width * 30 / 225;
         this.path.reset();
         float translateX = (float)triangleHeight * 0.70710677F;
         float translateY = (float)triangleHeight / 0.70710677F;
         // The outline goes from the bottom-centre tip to the head's left corner, steps in 45°
         // (0.7071 is cos 45°), climbs the shaft's left side, crosses its top, then mirrors down
         // the right side.
         this.path.moveTo((float)width / 2.0F, (float)height);
         this.path.lineTo(0.0F, (float)height / 2.0F);
         this.path.lineTo(translateX, (float)height / 2.0F - translateX);
         float rectWidth = (float)width / 2.0F - (float)triangleHeight / 2.0F;
         float rectHeight = (float)height - translateY - (float)triangleHeight / 2.0F;
         this.path.lineTo(rectWidth, rectHeight);
         this.path.lineTo(rectWidth, 0.0F);
         this.path.lineTo((float)width / 2.0F + (float)triangleHeight / 2.0F, 0.0F);
         this.path.lineTo((float)width / 2.0F + (float)triangleHeight / 2.0F, rectHeight);
         this.path.lineTo((float)width - translateX, (float)height / 2.0F - translateX);
         this.path.lineTo((float)width, (float)height / 2.0F);
         this.path.close();
         this.cachedWidth = width;
         this.cachedHeight = height;
      }

      canvas.drawPath(this.path, this.paint);
   }
}
