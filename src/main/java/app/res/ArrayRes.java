package app.res;

/**
 * Array resource IDs, held as non-final static ints.
 */
public abstract class ArrayRes {
  public static int arraySlot1 = 2130903040;
  public static int arraySlot2 = 2130903041;
}
