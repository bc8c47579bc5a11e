/*
 * Callback interface with one method that receives a server as a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Takes the server that the custom-server dialog built.
 */
public interface Item {
    void onItem(JSONObject json);
}
