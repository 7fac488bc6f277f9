/*
 * Component factories that fetch an Executor registered under one of four qualifiers (blocking,
 * lightweight, background, UI thread) from the container and wrap it in an ExecutorWrapper. Eight
 * shared instances use kinds 0 to 7, and kinds 4 to 7 request the same qualified keys as 0 to 3,
 * in the same order. create forwards to provideExecutor, whose switch on kind alone picks the
 * qualifier. Each call looks the executor up again and builds a new wrapper.
 */
package app.init;

import app.di.ComponentContainer;
import app.di2.ComponentFactory;
import app.di2.Qualified;

import app.qualifiers.BackgroundQualifier;
import app.qualifiers.BlockingQualifier;
import app.qualifiers.LightweightQualifier;
import app.qualifiers.UiThreadQualifier;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.ExecutorWrapper;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ComponentFactory {
    /**
     * Kinds 0 to 3 map to blocking, lightweight, background and UI thread, in that order.
     */
    public static final ExecutorProvider BLOCKING_EXECUTOR = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT_EXECUTOR = new ExecutorProvider(1);
    public static final ExecutorProvider BACKGROUND_EXECUTOR = new ExecutorProvider(2);
    public static final ExecutorProvider UI_THREAD_EXECUTOR = new ExecutorProvider(3);
    /**
     * The secondary instances repeat the same four qualifiers as kinds 4 to 7, so
     * BLOCKING_EXECUTOR and BLOCKING_EXECUTOR_SECONDARY ask the container for the same key.
     */
    public static final ExecutorProvider BLOCKING_EXECUTOR_SECONDARY = new ExecutorProvider(4);
    public static final ExecutorProvider LIGHTWEIGHT_EXECUTOR_SECONDARY = new ExecutorProvider(5);
    public static final ExecutorProvider BACKGROUND_EXECUTOR_SECONDARY = new ExecutorProvider(6);
    public static final ExecutorProvider UI_THREAD_EXECUTOR_SECONDARY = new ExecutorProvider(7);
    /**
     * Fixed at construction; selects the qualifier inside provideExecutor.
     */
    public final int kind;

    /**
     * Asks the container for the Executor under the qualifier chosen by kind, throws a
     * NullPointerException if the lookup returns null, and wraps the result in a new
     * ExecutorWrapper on every call.
     */
    public final ExecutorWrapper provideExecutor(ComponentContainer c) {
        switch (this.kind) {
            case 0:
                // The lookup key pairs a qualifier annotation with the Executor type, for example
                // BlockingQualifier with Executor for kinds 0 and 4.
                Object obj = c.get(new Qualified(BlockingQualifier.class, Executor.class));
                // The message string only labels the exception thrown when the lookup yields null.
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return new ExecutorWrapper(executor);
            case 1:
                Object obj2 = c.get(new Qualified(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor2 = (Executor) obj2;
                return new ExecutorWrapper(executor2);
            case 2:
                Object obj3 = c.get(new Qualified(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor3 = (Executor) obj3;
                return new ExecutorWrapper(executor3);
            case 3:
                Object obj4 = c.get(new Qualified(UiThreadQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor4 = (Executor) obj4;
                return new ExecutorWrapper(executor4);
            case 4:
                Object obj5 = c.get(new Qualified(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj5, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor5 = (Executor) obj5;
                return new ExecutorWrapper(executor5);
            case 5:
                Object obj6 = c.get(new Qualified(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj6, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor6 = (Executor) obj6;
                return new ExecutorWrapper(executor6);
            case 6:
                Object obj7 = c.get(new Qualified(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj7, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor7 = (Executor) obj7;
                return new ExecutorWrapper(executor7);
            // Covers kind 7 and also any kind outside 0 to 7, which therefore gets the UI-thread
            // executor.
            default:
                Object obj8 = c.get(new Qualified(UiThreadQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj8, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor8 = (Executor) obj8;
                return new ExecutorWrapper(executor8);
        }
    }

    public ExecutorProvider(int i) {
        this.kind = i;
    }

    @Override // app.di2.ComponentFactory
    public final Object create(ComponentContainer c) {
        switch (this.kind) {
            case 0:
                return provideExecutor(c);
            case 1:
                return provideExecutor(c);
            case 2:
                return provideExecutor(c);
            case 3:
                return provideExecutor(c);
            case 4:
                return provideExecutor(c);
            case 5:
                return provideExecutor(c);
            case 6:
                return provideExecutor(c);
            default:
                return provideExecutor(c);
        }
    }
}
