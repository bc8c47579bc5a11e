/*
 * Message type with three byte fields, each starting as ByteBlock.EMPTY, plus a bit field. One
 * default instance is created and registered with ProtoMessage when the class loads. The base
 * class then asks dynamicMethod for numbered services.
 */
package unnamed;

public final class ConfigProto extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ConfigProto DEFAULT_INSTANCE;
    private int bitField0;
    private ByteBlock firstBytes = ByteBlock.EMPTY;
    private ByteBlock secondBytes = ByteBlock.EMPTY;
    private ByteBlock thirdBytes = ByteBlock.EMPTY;

    static {
        ConfigProto configProto = new ConfigProto();
        DEFAULT_INSTANCE = configProto;
        ProtoMessage.registerDefaultInstance(ConfigProto.class, configProto);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request codes are shifted down by one. Code 1 gives byte 1, code 3 the message info,
        // code 4 a new message, code 5 a builder and code 6 the default instance; any other code
        // gives null.
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new ConfigProto();
                }
                if (ordinal == 4) {
                    return new ConfigProtoBuilder(null);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
