/*
 * Reads a whole asset, or any input stream, into one String. read opens the named asset and closes
 * it afterwards. readAll, which UpdateChecker also uses for HTTP bodies, copies the stream into
 * memory in 4096-byte chunks.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The text of one of the app's assets.
 */
public class AssetReader {
    public final Context context;
    public final String name;

    public AssetReader(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String read() throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        }
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Loops until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // The bytes are decoded as UTF-8 only after all of them are read, so a multi-byte
        // character split across two reads stays whole.
        return out.toString("UTF-8");
    }
}
