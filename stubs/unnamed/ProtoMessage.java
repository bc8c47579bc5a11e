// Stand-in for the bundled protobuf-lite runtime (its API here differs from the served one): only what the app's SDK pieces call.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A message. dynamicMethod takes the operation's number: 1 is-initialized, 3 message info, 4 a new
 * mutable instance, 5 a builder, 6 the default instance.
 */
public abstract class ProtoMessage {
    public static final ConcurrentHashMap<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * The message's field layout: its default instance, the encoded field info and the objects it
     * names.
     */
    public static Object newMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        // A plain array is returned, where protobuf-lite wraps these same three values in a
        // RawMessageInfo object.
        return new Object[]{defaultInstance, info, objects};
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * Copies other's fields into this message; a message with no fields of its own has none to copy.
     */
    public void mergeFrom(ProtoMessage other) {
    }
}
