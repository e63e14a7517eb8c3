/*
 * Holds four fixed int identifiers; only CardView is assigned in the static initializer.
 */
package unnamed;

public final class CardViewIds {
    public static final int Base_CardView = 2131820561;
    public static final int CardView;
    public static final int CardView_Dark = 2131820767;
    public static final int CardView_Light = 2131820768;

    static {
        CardView = 2131820766;
    }
}
