/*
 * Robolectric tests for small helpers. ListenerDispatcher calls a callback on the listener held in
 * an AtomicReference, and LongPair round-trips through its string form. ConfigBuilder copies on
 * write after build, and TouchListenerWrapper forwards a touch without consuming it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    @Test
    public void listenerDispatcherCallsTheListenerInTheReference() {
        List<Object> called = new ArrayList<>();
        ListenerDispatcher.dispatchToListener(new AtomicReference<>("listener"), called::add);
        // An empty reference calls nothing, so only the one listener is recorded.
        ListenerDispatcher.dispatchToListener(new AtomicReference<>(), called::add);
        assertEquals(List.of("listener"), called);
    }

    @Test
    public void listenerDispatcherLogsRemoteAndNullPointerFailures() {
        AtomicReference<Object> reference = new AtomicReference<>("listener");
        // A RemoteException or NullPointerException from the callback is caught and logged under
        // the tag Ads, one entry each and in order, instead of reaching the caller.
        ListenerDispatcher.dispatchToListener(reference, listener -> {
            throw new RemoteException("gone");
        });
        ListenerDispatcher.dispatchToListener(reference, listener -> {
            throw new NullPointerException();
        });
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).throwable instanceof RemoteException);
        assertTrue(logs.get(1).throwable instanceof NullPointerException);
    }

    @Test
    public void longPairReadsBackItsOwnStringForm() {
        // A null input leaves both fields unset; the toString output must parse back to the same
        // two longs, and a string not in that form gives nulls.
        LongPair pair = new LongPair(null);
        pair.first = 7L;
        pair.second = 1234567890123L;
        LongPair read = new LongPair(pair.toString());
        assertEquals(Long.valueOf(7L), read.first);
        assertEquals(Long.valueOf(1234567890123L), read.second);

        LongPair garbage = new LongPair("not a map");
        assertNull(garbage.first);
        assertNull(garbage.second);
    }

    @Test
    public void configBuilderCopiesABuiltMessageBeforeWriting() {
        ConfigBuilder builder = new ConfigBuilder();
        // q, u and W set F0, c0 and y0 on the message being built, while z0 gives an empty
        // message.
        builder.q("first").u(5L).W(99);
        ConfigMessage built = (ConfigMessage) builder.instance;
        assertEquals("first", built.fields.get("F0"));
        assertEquals(5L, built.fields.get("c0"));
        assertEquals(99, built.fields.get("y0"));
        assertTrue(ConfigMessage.z0().fields.isEmpty());

        // With isBuilt set, the next write copies the message first: the old instance keeps first,
        // the copy gets second and keeps c0, and isBuilt is cleared.
        builder.isBuilt = true;
        builder.q("second");
        assertEquals("first", built.fields.get("F0"));
        ConfigMessage copy = (ConfigMessage) builder.instance;
        assertEquals("second", copy.fields.get("F0"));
        assertEquals(5L, copy.fields.get("c0"));
        assertFalse(builder.isBuilt);
    }

    @Test
    public void touchListenerWrapperHandsTheEventOnUnconsumed() {
        View view = new View(RuntimeEnvironment.getApplication());
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        List<Object> seen = new ArrayList<>();
        TouchListenerWrapper wrapper = new TouchListenerWrapper((v, e) -> {
            seen.add(v);
            seen.add(e);
        });
        // onTouch returns false so the event goes on to other handlers, after the wrapped callback
        // has seen the same view and event.
        assertFalse(wrapper.onTouch(view, event));
        assertSame(view, seen.get(0));
        assertSame(event, seen.get(1));
    }
}
