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
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new ConfigProto();
                }
                if (i2 == 4) {
                    return new ConfigProtoBuilder(null);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return Byte.valueOf((byte) 1);
    }
}
