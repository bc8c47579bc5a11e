/*
 * Builds one horizontal list row in code: a 96×96 image, a 96×96 extension label, then a vertical
 * column with the name over the subname. bind fills the row for each item and decides whether the
 * image and the label are shown. Because of that, a reused row must always be bound again. Padding
 * and sizes are raw pixels.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/**
 * One row of the file browser: an icon, or a preview, or the file's extension, then its name and
 * the line below it.
 */
public class FileCellView extends LinearLayout {
    public final ImageView icon;
    public final TextView extensionText;
    public final TextView nameText;
    public final TextView subnameText;

    public FileCellView(Context context) {
        super(context);
        setPadding(24, 16, 24, 16);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(96, 96));
        extensionText = new TextView(context);
        addView(extensionText, new LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(24, 0, 0, 0);
        nameText = new TextView(context);
        subnameText = new TextView(context);
        texts.addView(nameText);
        texts.addView(subnameText);
        addView(texts);
    }

    public void bind(String name, String subname, String extension, String imagePath, int iconRes, boolean checked) {
        nameText.setText(name);
        subnameText.setText(subname);
        extensionText.setText(extension);
        // The label shows only when there is an extension and no preview. For example, ("pdf",
        // null) shows it, while ("jpg", "/sdcard/a.jpg") hides it behind the preview.
        extensionText.setVisibility(extension != null && imagePath == null ? VISIBLE : GONE);
        // A preview path wins over iconRes. The path is loaded as a file URI.
        if (imagePath != null) {
            icon.setImageURI(Uri.fromFile(new File(imagePath)));
        } else {
            icon.setImageResource(iconRes);
        }
        // The icon is hidden only when there is neither a preview nor a resource id, leaving the
        // label's space alone.
        icon.setVisibility(imagePath != null || iconRes != 0 ? VISIBLE : GONE);
        // The checked state is carried by the activated state, which a background selector can
        // draw.
        setActivated(checked);
    }
}
