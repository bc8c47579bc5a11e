// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.HashMap;

/**
 * A value that is written as text: the Base64 of its serialized toMap(), which parseMap reads back.
 */
public abstract class SerializedMapBase {
    public abstract HashMap toMap();

    /**
     * The map that toString wrote, or null for text that is no such map.
     */
    public static HashMap parseMap(String data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
            Object map = in.readObject();
            return map instanceof HashMap ? (HashMap) map : null;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(toMap());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
