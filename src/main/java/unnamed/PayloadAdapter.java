/*
 * Reuses ServerAdapter unchanged for payload rows. Each row shows the item's Name, and its FLAG
 * asset image when one is named.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The payload spinner's rows, shown like the servers': by name.
 */
public class PayloadAdapter extends ServerAdapter {
    public PayloadAdapter(Context context, int spinnerId, ArrayList<JSONObject> items) {
        super(context, spinnerId, items);
    }
}
