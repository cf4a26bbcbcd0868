/*
 * Static helpers that each forward one call to an android.graphics.RenderNode setter: compositing
 * layer, overlapping rendering, pivot, rotation, translation, alpha, shadows, camera distance,
 * outline clipping, elevation, position and scale. The reset helpers write 0 or call resetPivot,
 * and the compositing helpers pass the caller's Paint through unchanged.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {

   /**
    * Passing false makes the node draw without an offscreen layer; the paint is still forwarded to
    * the platform call.
    */
   public static void disableCompositingLayer(RenderNode node, Paint paint) {
      node.setUseCompositingLayer(false, paint);
   }

   public static void disableOverlappingRendering(RenderNode node) {
      node.setHasOverlappingRendering(false);
   }

   public static void enableCompositingLayer(RenderNode node, Paint paint) {
      node.setUseCompositingLayer(true, paint);
   }

   /**
    * True tells the renderer that the node's drawing may overlap itself, so alpha is applied to
    * the node as a whole rather than per draw.
    */
   public static void enableOverlappingRendering(RenderNode node) {
      node.setHasOverlappingRendering(true);
   }

   /**
    * This drops any pivot set through setPivotX or setPivotY, so rotation and scale go back to
    * using the node's centre.
    */
   public static void resetPivot(RenderNode node) {
      node.resetPivot();
   }

   public static void resetRotationX(RenderNode node) {
      node.setRotationX(0.0F);
   }

   public static void resetRotationY(RenderNode node) {
      node.setRotationY(0.0F);
   }

   public static void resetRotationZ(RenderNode node) {
      node.setRotationZ(0.0F);
   }

   public static void resetTranslationX(RenderNode node) {
      node.setTranslationX(0.0F);
   }

   public static void setAlpha(RenderNode node, float alpha) {
      node.setAlpha(alpha);
   }

   public static void setAmbientShadowColor(RenderNode node, int color) {
      node.setAmbientShadowColor(color);
   }

   public static void setCameraDistance(RenderNode node, float distance) {
      node.setCameraDistance(distance);
   }

   public static void setClipToOutline(RenderNode node, boolean clip) {
      node.setClipToOutline(clip);
   }

   public static void setElevation(RenderNode node, float elevation) {
      node.setElevation(elevation);
   }

   public static void setOutline(RenderNode node, Outline outline) {
      node.setOutline(outline);
   }

   public static void setPivotX(RenderNode node, float pivotX) {
      node.setPivotX(pivotX);
   }

   public static void setPivotY(RenderNode node, float pivotY) {
      node.setPivotY(pivotY);
   }

   /**
    * Bounds are in the parent's space, so width is right minus left; for example, 10, 20, 110, 70
    * gives a 100 by 50 node.
    */
   public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
      node.setPosition(left, top, right, bottom);
   }

   public static void setScaleX(RenderNode node, float scaleX) {
      node.setScaleX(scaleX);
   }

   public static void setSpotShadowColor(RenderNode node, int color) {
      node.setSpotShadowColor(color);
   }
}
