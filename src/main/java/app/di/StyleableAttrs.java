package app.di;

// Attribute resource ids, grouped as styleable arrays.
abstract public class StyleableAttrs {
    /**
     * Each array lists attribute resource ids in their index order; reordering them changes which
     * index reads which attribute.
     */
    public static final int[] passCodeAttrs = new int[]{2130969088};
    public static final int[] switchItemAttrs = new int[]{2130969436, 2130969527};
    public static final int[] settingAttrs = new int[]{2130968866};
}
