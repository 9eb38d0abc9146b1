/*
 * Runs a background computation through a FutureTask and posts its result to the main thread. The
 * callable M sets the thread priority from O and calls l. When N completes, done sets L to b.W on
 * cancellation or failure; otherwise it sends message 1 holding the result. The main-thread
 * handler then passes that result to onPostExecute and sets L to b.W. L starts at b.U and is
 * volatile because both the completing thread and the main thread write it.
 */
package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {
    volatile int L = b.U;
    int O = 5;
    Params[] P;
    // Delivers the finished result on the main thread.
    Handler x = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            a payload = (a) msg.obj;
            // Only what 1 is handled. The a constructor wraps the single result in a varargs
            // array, so index 0 holds it.
            if (msg.what == 1) {
                payload.S.onPostExecute(payload.T[0]);
                payload.S.L = b.W;
                // Clearing msg.obj drops the message's reference to the task and its result.
                msg.obj = null;
            }
        }
    };
    final d<Params, Result> M = new d<Params, Result>() {
        @Override
        public final Result call() {
            android.os.Process.setThreadPriority(c.this.O);
            return c.this.l();
        }
    };
    final FutureTask<Result> N = new FutureTask<Result>(M) {
        @Override
        protected final void done() {
            if (isCancelled()) {
                L = b.W;
                return;
            }
            try {
                // get does not block here because done runs only after the task has completed. An
                // ExecutionException from l marks L finished without calling onPostExecute.
                x.obtainMessage(1, new a<Result>(c.this, get())).sendToTarget();
            } catch (InterruptedException | ExecutionException e) {
                L = b.W;
            }
        }
    };

    protected abstract Result l();

    protected void onPostExecute(Result result) {
    }

    public static final class b {
        public static final int U = 1;
        public static final int V = 2;
        public static final int W = 3;
        private static final int[] X = new int[]{U, V, W};

        public static int[] m() {
            // Returns a copy, so callers cannot change the shared static array.
            return X.clone();
        }

        protected b() {
        }
    }

    abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        public c_2(d worker) {
            super(worker);
            priority = worker.priority;
        }
    }

    abstract static class d<Params, Result> implements Callable<Result> {
        Params[] Y;
        int priority = 10;

        private d() {
        }
    }

    static final class a<Data> {
        final c S;
        final Data[] T;

        a(c task, Data... data) {
            this.S = task;
            this.T = data;
        }
    }
}
