/*
 * Holds two Long values read from a parsed map under Integer keys 0 and 1; toMap writes them back
 * under the same keys.
 */
package unnamed;

import java.util.HashMap;

public final class LongPair extends SerializedMapBase {
    public Long first;
    public Long second;

    public LongPair(String data) {
        HashMap map = SerializedMapBase.parseMap(data);
        // When parseMap returns null, both values stay null.
        if (map != null) {
            first = (Long) map.get(0);
            second = (Long) map.get(1);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashmap = new HashMap();
        hashmap.put(0, first);
        hashmap.put(1, second);
        return hashmap;
    }
}
