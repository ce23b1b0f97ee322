package app.resources;

/**
 * Readers index this array by position, so entry order must not change.
 */
public abstract class AttrIds {
   public static final int[] attributeIds;

   static {
      int[] ids = new int[]{2130969090};
      attributeIds = ids;
   }
}
