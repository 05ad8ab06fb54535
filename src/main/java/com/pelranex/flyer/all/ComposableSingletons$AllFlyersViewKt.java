/*
 * Holds two composable lambdas as static fields. Each takes a ViewModelFactoryPreview and draws
 * AllFlyersView with the all-flyers view model it provides. composableLambdaInstance wraps each
 * lambda with its own fixed key, and a getter returns the stored instance. The boxed invoke
 * unboxes the Integer and hands off to the typed invoke. That method checks the factory is not
 * null, opens a trace section only while tracing is on, draws the view, and closes the section.
 */
package com.pelranex.flyer.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.pelranex.common.preview.ViewModelFactoryPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$AllFlyersViewKt {

    public static final ComposableSingletons$AllFlyersViewKt INSTANCE = new ComposableSingletons$AllFlyersViewKt();

    /**
     * Built once when the class loads. The boolean argument turns tracking off for this lambda.
     */
    public static Function3<ViewModelFactoryPreview, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(34428808, false, new Function3<ViewModelFactoryPreview, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(ViewModelFactoryPreview viewModelFactoryPreview, Composer composer, Integer num) {
            // Unboxing throws if the Integer is null.
            invoke(viewModelFactoryPreview, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(ViewModelFactoryPreview it, Composer composer, int i) {
            // A null factory throws here, naming the parameter, before any trace section opens.
            Intrinsics.checkNotNullParameter(it, "it");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(34428808, i, -1,
                        "com.pelranex.flyer.all.ComposableSingletons$AllFlyersViewKt.lambda-1.<anonymous> (AllFlyersView.kt:194)");
            }
            // The composer is passed on unchanged, so AllFlyersView draws into the caller's
            // composition.
            AllFlyersViewKt.AllFlyersView(it.allFlyers(), composer, 8);
            // Closing checks the tracing flag again instead of remembering whether a section was
            // opened.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * The body matches lambda_1, but the key is different, so the two stay apart in composition.
     */
    public static Function3<ViewModelFactoryPreview, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-2084931378, false, new Function3<ViewModelFactoryPreview, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(ViewModelFactoryPreview viewModelFactoryPreview, Composer composer, Integer num) {
            invoke(viewModelFactoryPreview, composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(ViewModelFactoryPreview it, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2084931378, i, -1,
                        "com.pelranex.flyer.all.ComposableSingletons$AllFlyersViewKt.lambda-2.<anonymous> (AllFlyersView.kt:202)");
            }
            AllFlyersViewKt.AllFlyersView(it.allFlyers(), composer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    /**
     * Returns the shared static field, so every call yields the lambda currently stored there
     * instead of a new one.
     */
    public final Function3<ViewModelFactoryPreview, Composer, Integer, Unit> getLambda_1$Pelranex_thriftyfoodsPlaystoreRelease() {
        return lambda_1;
    }

    public final Function3<ViewModelFactoryPreview, Composer, Integer, Unit> getLambda_2$Pelranex_thriftyfoodsPlaystoreRelease() {
        return lambda_2;
    }
}
