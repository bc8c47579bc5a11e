// Stand-in for the bundled protobuf-lite runtime (its API here differs from the served one): only what the app's SDK pieces call.
package unnamed;

public final class ConfigProtoBuilder extends AbstractMessageBuilder implements ProtoMessageOrBuilder {
    public ConfigProtoBuilder(Object unused) {
        super(ConfigProto.getDefaultInstance());
    }
}
