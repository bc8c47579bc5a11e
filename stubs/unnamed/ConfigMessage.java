// Stand-in for a message of the bundled mobile-ads SDK, which no registry serves: only what ConfigBuilder calls.
package unnamed;

import java.util.HashMap;

/**
 * A config message whose fields are kept by the name of the accessor that sets them; each static
 * accessor writes into the message it is given, and Z clears the field that t0 sets.
 */
public final class ConfigMessage extends ProtoMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public final HashMap<String, Object> fields = new HashMap<>();

    public static ConfigMessage z0() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            // Every other method number gives null, whereas generated protobuf-lite messages throw
            // UnsupportedOperationException for one they do not handle.
            default:
                return null;
        }
    }

    @Override
    public void mergeFrom(ProtoMessage other) {
        fields.putAll(((ConfigMessage) other).fields);
    }

    public static void F0(ConfigMessage message, String value) {
        message.fields.put("F0", value);
    }
    public static void c0(ConfigMessage message, long value) {
        message.fields.put("c0", value);
    }
    public static void Q0(ConfigMessage message, long value) {
        message.fields.put("Q0", value);
    }
    public static void d0(ConfigMessage message, long value) {
        message.fields.put("d0", value);
    }
    public static void R(ConfigMessage message, long value) {
        message.fields.put("R", value);
    }
    public static void P(ConfigMessage message, long value) {
        message.fields.put("P", value);
    }
    public static void L(ConfigMessage message, long value) {
        message.fields.put("L", value);
    }
    public static void O(ConfigMessage message, long value) {
        message.fields.put("O", value);
    }
    public static void N(ConfigMessage message, long value) {
        message.fields.put("N", value);
    }
    public static void K(ConfigMessage message, long value) {
        message.fields.put("K", value);
    }
    public static void O0(ConfigMessage message, long value) {
        message.fields.put("O0", value);
    }
    public static void M(ConfigMessage message, long value) {
        message.fields.put("M", value);
    }
    public static void M0(ConfigMessage message, long value) {
        message.fields.put("M0", value);
    }
    public static void N0(ConfigMessage message, long value) {
        message.fields.put("N0", value);
    }
    public static void W(ConfigMessage message, long value) {
        message.fields.put("W", value);
    }
    public static void i0(ConfigMessage message, long value) {
        message.fields.put("i0", value);
    }
    public static void X(ConfigMessage message, lc1 value) {
        message.fields.put("X", value);
    }
    public static void W0(ConfigMessage message, long value) {
        message.fields.put("W0", value);
    }
    public static void P0(ConfigMessage message, long value) {
        message.fields.put("P0", value);
    }
    public static void S0(ConfigMessage message, long value) {
        message.fields.put("S0", value);
    }
    public static void H(ConfigMessage message, long value) {
        message.fields.put("H", value);
    }
    public static void V0(ConfigMessage message, long value) {
        message.fields.put("V0", value);
    }
    public static void J(ConfigMessage message, long value) {
        message.fields.put("J", value);
    }
    public static void a0(ConfigMessage message, nc1 value) {
        message.fields.put("a0", value);
    }
    public static void I(ConfigMessage message, String value) {
        message.fields.put("I", value);
    }
    public static void u0(ConfigMessage message, int value) {
        message.fields.put("u0", value);
    }
    public static void Y(ConfigMessage message, lc1 value) {
        message.fields.put("Y", value);
    }
    public static void y0(ConfigMessage message, int value) {
        message.fields.put("y0", value);
    }
    public static void v0(ConfigMessage message, int value) {
        message.fields.put("v0", value);
    }
    public static void x0(ConfigMessage message, int value) {
        message.fields.put("x0", value);
    }
    public static void w0(ConfigMessage message, int value) {
        message.fields.put("w0", value);
    }
    public static void t0(ConfigMessage message, int value) {
        message.fields.put("t0", value);
    }
    public static void Z(ConfigMessage message) {
        message.fields.remove("t0");
    }
    public static void e0(ConfigMessage message, long value) {
        message.fields.put("e0", value);
    }
    public static void g0(ConfigMessage message, String value) {
        message.fields.put("g0", value);
    }
    public static void f0(ConfigMessage message, long value) {
        message.fields.put("f0", value);
    }
    public static void j0(ConfigMessage message, long value) {
        message.fields.put("j0", value);
    }
    public static void G0(ConfigMessage message, String value) {
        message.fields.put("G0", value);
    }
    public static void S(ConfigMessage message, String value) {
        message.fields.put("S", value);
    }
    public static void H0(ConfigMessage message, long value) {
        message.fields.put("H0", value);
    }
    public static void b0(ConfigMessage message, long value) {
        message.fields.put("b0", value);
    }
    public static void J0(ConfigMessage message, long value) {
        message.fields.put("J0", value);
    }
    public static void I0(ConfigMessage message, long value) {
        message.fields.put("I0", value);
    }
    public static void U0(ConfigMessage message, String value) {
        message.fields.put("U0", value);
    }
    public static void Q(ConfigMessage message, long value) {
        message.fields.put("Q", value);
    }
    public static void U(ConfigMessage message, long value) {
        message.fields.put("U", value);
    }
    public static void V(ConfigMessage message, long value) {
        message.fields.put("V", value);
    }
    public static void n0(ConfigMessage message, boolean value) {
        message.fields.put("n0", value);
    }
    public static void m0(ConfigMessage message, String value) {
        message.fields.put("m0", value);
    }
    public static void o0(ConfigMessage message, long value) {
        message.fields.put("o0", value);
    }
    public static void l0(ConfigMessage message, long value) {
        message.fields.put("l0", value);
    }
    public static void k0(ConfigMessage message, long value) {
        message.fields.put("k0", value);
    }
    public static void T(ConfigMessage message, String value) {
        message.fields.put("T", value);
    }
    public static void T0(ConfigMessage message, String value) {
        message.fields.put("T0", value);
    }
    public static void R0(ConfigMessage message, long value) {
        message.fields.put("R0", value);
    }
    public static void K0(ConfigMessage message, long value) {
        message.fields.put("K0", value);
    }
    public static void L0(ConfigMessage message, long value) {
        message.fields.put("L0", value);
    }
}
