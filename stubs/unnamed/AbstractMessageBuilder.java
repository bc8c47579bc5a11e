// Stand-in for the bundled protobuf-lite runtime (its API here differs from the served one): only what the app's SDK pieces call.
package unnamed;

/**
 * Builds a message in place until it is marked built; a setter after that first copies the message
 * (copyOnWrite), so a message already handed out stays as it was.
 */
public abstract class AbstractMessageBuilder {
    public ProtoMessage instance;
    public boolean isBuilt;

    protected AbstractMessageBuilder(ProtoMessage defaultInstance) {
        // 4: a new mutable instance, so the shared default is never written to.
        this.instance = (ProtoMessage) defaultInstance.dynamicMethod(4, null, null);
    }

    /**
     * Copies on every call and ignores isBuilt, unlike protobuf-lite, which copies only a built
     * message.
     */
    public void copyOnWrite() {
        ProtoMessage copy = (ProtoMessage) instance.dynamicMethod(4, null, null);
        copy.mergeFrom(instance);
        instance = copy;
    }
}
