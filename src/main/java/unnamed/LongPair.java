package unnamed;

import java.util.HashMap;

public final class LongPair extends SerializedMapBase {
    public Long first;
    public Long second;

    public LongPair(String data) {
        HashMap map = SerializedMapBase.parseMap(data);
        if (map != null) {
            first = (Long) map.get(Integer.valueOf(0));
            second = (Long) map.get(Integer.valueOf(1));
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashmap = new HashMap();
        hashmap.put(Integer.valueOf(0), first);
        hashmap.put(Integer.valueOf(1), second);
        return hashmap;
    }
}
