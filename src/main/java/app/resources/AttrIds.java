/*
 * Exposes a one-element array of attribute ids as a static constant.
 */
package app.resources;

public abstract class AttrIds {
   public static final int[] attributeIds;

   static {
      attributeIds = new int[]{2130969090};
   }
}
