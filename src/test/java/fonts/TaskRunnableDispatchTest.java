/*
 * Checks TaskRunnable kinds chosen by the last constructor argument. Kinds 6 and 7 replay
 * lifecycle callbacks up to a stored state. Kind 3 reports a future's answer to a MessageListener,
 * and kind 4 hands a service message and callback to a ServiceConnection's dispatcher. Kind 8 does
 * nothing. Stages records each callback it receives, so the replay order can be compared.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import lifecycle.LifecycleState;
import lifecycle.LifecycleStateCompat;
import messaging.ChannelMessage;
import messaging.ServiceCallback;
import service.MessageListener;
import service.ServiceConnection;
import service.ServiceMessage;
import tasks.TaskFuture;
import views.ViewController;

import org.junit.Test;

public class TaskRunnableDispatchTest {
    /**
     * Joins CompletableFuture to TaskFuture, so the test can complete or fail it directly.
     */
    static class Future extends CompletableFuture<Boolean> implements TaskFuture<Boolean> {
    }

    static class Stages extends LifecycleCallback {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedState) {
            // Records the bundle's "v" value, or onCreate when the bundle is null, which shows
            // whether a saved bundle was passed.
            calls.add(savedState == null ? "onCreate" : savedState.getString("v"));
        }

        @Override
        public void onStart() {
            calls.add("onStart");
        }

        @Override
        public void onResume() {
            calls.add("onResume");
        }

        @Override
        public void onStop() {
            calls.add("onStop");
        }
    }

    @Test
    public void replaysStagesUpToTheStateWithTheSavedBundle() {
        LifecycleState state = new LifecycleState();
        state.state = 3;
        state.savedState = new Bundle();
        Bundle saved = new Bundle();
        saved.putString("v", "saved");
        state.savedState.putBundle("key", saved);
        Stages stages = new Stages();
        // State 3 with kind 6 gives onCreate the bundle stored under "key", then calls onStart and
        // onResume and stops before onStop.
        new TaskRunnable(state, stages, "key", 6).run();
        assertEquals(List.of("saved", "onStart", "onResume"), stages.calls);

        LifecycleStateCompat compat = new LifecycleStateCompat();
        compat.state = 5;
        Stages compatStages = new Stages();
        // Compat state 5 with kind 7 goes one stage further, through onStop. With no saved bundle,
        // onCreate gets null.
        new TaskRunnable(compat, compatStages, "key", 7).run();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onStop"), compatStages.calls);

        // State 0, and a fresh LifecycleState, replay nothing.
        compat.state = 0;
        Stages none = new Stages();
        new TaskRunnable(compat, none, "key", 7).run();
        new TaskRunnable(new LifecycleState(), none, "key", 6).run();
        assertEquals(List.of(), none.calls);
    }

    @Test
    public void listenerIsToldTheFutureAnswerOrTrueWhenItFails() {
        ChannelMessage message = new ChannelMessage() {
        };
        List<Object> told = new ArrayList<>();
        MessageListener listener = (m, answer) -> told.add(m == message ? answer : null);
        Future no = new Future();
        no.complete(false);
        // A future completed with false passes false to the listener.
        new TaskRunnable(no, listener, message, 3).run();
        Future failed = new Future();
        failed.completeExceptionally(new IllegalStateException());
        // A future that failed is reported as true rather than rethrown.
        new TaskRunnable(failed, listener, message, 3).run();
        assertEquals(List.of(false, true), told);
    }

    @Test
    public void serviceMessageGoesToTheDispatcherAndTheDefaultKindDoesNothing() {
        ServiceMessage message = new ServiceMessage() {
        };
        ServiceCallback callback = new ServiceCallback() {
        };
        List<Object> dispatched = new ArrayList<>();
        ServiceConnection connection = new ServiceConnection((m, c) -> {
            dispatched.add(m);
            dispatched.add(c);
        });
        new TaskRunnable(callback, connection, message, 4).run();
        assertEquals(List.of(message, callback), dispatched);

        // Kind 8 ignores its arguments, so the dispatcher gets no new calls.
        new TaskRunnable(new ViewController() {
        }, connection, null, 8).run();
        assertEquals(2, dispatched.size());
    }
}
