/*
 * Maps a numeric id to text: decode and get both return the id as signed decimal digits. So 42
 * gives "42", and the two methods always agree.
 */
package unnamed;

/**
 * Stand-in for the app's table of hidden strings, which is not part of this source. Its strings
 * are not decoded here: each id comes back as its own decimal text (-8507603152900L gives
 * "-8507603152900"), which is safe as a preferences key, a SimpleDateFormat pattern and a
 * String.format template.
 */
public final class StringTable {
    public static String decode(long id) {
        return Long.toString(id);
    }

    public static String get(long id) {
        return Long.toString(id);
    }
}
