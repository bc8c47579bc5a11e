/*
 * Adapts a list of server JSON objects to a spinner, building each row from the spinner_row
 * layout. The row's text is the object's Name, and its icon is a bitmap decoded from the asset
 * file named by FLAG. The closed spinner and the drop-down list use the same row.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.tunnelcore.qt.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The server spinner's rows: each server's name, and its flag image from the app's assets where
 * the server names one.
 */
public class ServerAdapter extends ArrayAdapter<JSONObject> {
    public ServerAdapter(Context context, int spinnerId, ArrayList<JSONObject> items) {
        super(context, R.layout.spinner_row, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one. Otherwise it inflates with attachToRoot
        // false, because the adapter view adds the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.spinner_row, parent, false);
        JSONObject item = getItem(position);
        ((TextView) row.findViewById(R.id.rowText)).setText(item.optString("Name"));
        ImageView flag = row.findViewById(R.id.rowIcon);
        // Cleared first, so a reused row never keeps the previous server's flag when this server
        // names none.
        flag.setImageDrawable(null);
        String flagFile = item.optString("FLAG");
        // optString gives "" for a missing FLAG, so such a row has no image.
        if (!flagFile.isEmpty()) {
            try (InputStream in = getContext().getAssets().open(flagFile)) {
                flag.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A named flag file that cannot be opened shows the placeholder drawable instead.
                flag.setImageResource(R.drawable.flag_placeholder);
            }
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down uses the same row builder, so both show the name and flag alike.
        return getView(position, convertView, parent);
    }
}
