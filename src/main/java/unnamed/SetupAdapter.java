/*
 * Shows an array of mode labels in a spinner, placing each string into the rowText view of
 * spinner_row.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.tunnelcore.qt.R;

/**
 * The setup-mode spinner's rows: one label each.
 */
public class SetupAdapter extends ArrayAdapter<String> {
    public SetupAdapter(Context context, int spinnerId, String[] modes) {
        super(context, R.layout.spinner_row, R.id.rowText, modes);
    }
}
