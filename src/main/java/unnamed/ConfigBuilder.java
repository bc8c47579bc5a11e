/*
 * Collects field values for a ConfigMessage through chained setters, each of which writes into the
 * builder's current instance through a static ConfigMessage method. The builder starts from the
 * object returned by ConfigMessage.z0(), which is handed to the AbstractMessageBuilder
 * constructor. Every setter first checks isBuilt: when it is true, copyOnWrite() runs and the flag
 * is cleared before the write, so later setters skip that step until isBuilt is true again. Each
 * setter returns this, so calls can be chained in any order, and no setter checks its argument
 * before passing it to ConfigMessage.
 */
package unnamed;

/**
 * Implements ConfigMessageOrBuilder on top of the builder base, so it can be passed wherever that
 * interface is expected; the instance and isBuilt fields used below come from
 * AbstractMessageBuilder.
 */
public final class ConfigBuilder extends AbstractMessageBuilder implements ConfigMessageOrBuilder {

    /**
     * No field is set here, so any value not given through a setter stays whatever the z0()
     * instance already holds.
     */
    public ConfigBuilder() {
        super(ConfigMessage.z0());
    }
    /**
     * Passes a String to ConfigMessage.F0, and null or empty text goes through unchecked. Trace:
     * right after a build, q("a") runs copyOnWrite and clears isBuilt, then a chained u(5) goes
     * straight to its write.
     */
    public final ConfigBuilder q(String value) {
        // copyOnWrite always runs before the write, never after it, and resetting the flag keeps a
        // second setter in the same chain from running it again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The cast relies on instance holding a ConfigMessage, and the same cast appears in every
        // setter below.
        ConfigMessage.F0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards a long to the static ConfigMessage.c0. There is no range check, so negative values
     * and Long.MAX_VALUE arrive unchanged.
     */
    public final ConfigBuilder u(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.c0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to Q0. Setting the same field twice keeps no history in this class; the value from
     * the later call is the last one this builder writes.
     */
    public final ConfigBuilder w(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Q0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to d0. Setters that take a long accept an int argument too, because Java widens it
     * implicitly.
     */
    public final ConfigBuilder y(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.d0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder z(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.R((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder A(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.P((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to ConfigMessage.L with the same guard-then-write steps as its neighbours.
     */
    public final ConfigBuilder B(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.L((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder C(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.O((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to ConfigMessage.N. The method letters here and the target names in ConfigMessage
     * follow no shared order, so check the call before editing.
     */
    public final ConfigBuilder D(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.N((ConfigMessage) this.instance, value);
        return this;
    }
    @Deprecated
    public final ConfigBuilder E(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.K((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder F(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.O0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder G(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.M((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder H(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.M0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder I(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.N0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to W. The builder has no getters, so a value set here can only be read from the
     * message side.
     */
    public final ConfigBuilder J(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.W((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder K(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.i0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Takes an lc1 and passes it to ConfigMessage.X. V also takes an lc1 but forwards to Y, so the
     * two calls are not interchangeable.
     */
    public final ConfigBuilder L(lc1 value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.X((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to W0. Note that J forwards to W, not W0.
     */
    public final ConfigBuilder M(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.W0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder N(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.P0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to S0.
     */
    public final ConfigBuilder O(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.S0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder P(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.H((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to V0, while p0 further down forwards to V.
     */
    public final ConfigBuilder Q(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.V0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to J. The builder's own J method writes through W instead.
     */
    public final ConfigBuilder R(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.J((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Takes an nc1 for ConfigMessage.a0 and does not reject a null reference.
     */
    public final ConfigBuilder S(nc1 value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.a0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * String setter for ConfigMessage.I. Like every String setter here, it does not trim or
     * validate the text.
     */
    public final ConfigBuilder T(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.I((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * First of the int setters (U, W, X, Y, Z, a0), which forward to u0, y0, v0, x0, w0 and t0
     * respectively. Nothing here checks the range of the value.
     */
    public final ConfigBuilder U(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.u0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * The second lc1 setter, which forwards to Y.
     */
    public final ConfigBuilder V(lc1 value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Y((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards an int to y0.
     */
    public final ConfigBuilder W(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.y0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder X(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.v0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder Y(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.x0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder Z(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.w0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * The builder's a0 forwards to t0, while the static ConfigMessage.a0 is the target of S. The
     * shared name links nothing.
     */
    public final ConfigBuilder a0(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.t0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Takes no argument but still runs the same guard, so calling it right after a build triggers
     * copyOnWrite like any other setter.
     */
    public final ConfigBuilder b0() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Z((ConfigMessage) this.instance);
        return this;
    }
    /**
     * This builder method c0 forwards to ConfigMessage.e0 and is unrelated to the static
     * ConfigMessage.c0 that u calls.
     */
    public final ConfigBuilder c0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.e0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * d0 sends a String to g0, while this builder's g0 sends to G0.
     */
    public final ConfigBuilder d0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.g0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to f0. The builder's own f0 writes through j0.
     */
    public final ConfigBuilder e0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.f0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder f0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.j0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * String setter for G0, which sits next to F0, the target of q.
     */
    public final ConfigBuilder g0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.G0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder h0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.S((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to H0. P, by contrast, writes through H.
     */
    public final ConfigBuilder i0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.H0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder j0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.b0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to J0, while y0 goes to K0 and z0 to L0.
     */
    public final ConfigBuilder k0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.J0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder l0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.I0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * String setter for U0.
     */
    public final ConfigBuilder m0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.U0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder n0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Q((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to U. o0 and p0 write through U and V, two neighbouring targets.
     */
    public final ConfigBuilder o0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.U((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder p0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.V((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * The only boolean setter in this builder. It passes the flag to ConfigMessage.n0, so false is
     * written through the same path as true.
     */
    public final ConfigBuilder q0(boolean value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.n0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * String setter for m0.
     */
    public final ConfigBuilder r0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.m0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Forwards to o0, while t0 and u0 below go to l0 and k0.
     */
    public final ConfigBuilder s0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.o0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder t0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.l0((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder u0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.k0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * v0 sends a String to T, and w0 sends one to T0.
     */
    public final ConfigBuilder v0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.T((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigBuilder w0(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.T0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * Forwards to R0. z writes through R.
     */
    public final ConfigBuilder x0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.R0((ConfigMessage) this.instance, value);
        return this;
    }
    public final ConfigBuilder y0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.K0((ConfigMessage) this.instance, value);
        return this;
    }
    /**
     * The last setter. Like the rest it returns this, so the chain can continue with any other
     * call on the builder.
     */
    public final ConfigBuilder z0(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.L0((ConfigMessage) this.instance, value);
        return this;
    }
}
