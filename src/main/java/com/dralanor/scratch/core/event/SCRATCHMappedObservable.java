/*
 * Base for an observable whose events are a subclass's transformation of another observable's
 * events. connect subscribes to getSourceObservable() and passes each source event through apply
 * before re-emitting it with notifyEvent. doDescribe nests the source's own description under
 * "sourceObservable".
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHMappedObservable<INPUT, OUTPUT> extends SCRATCHColdObservable<OUTPUT> {
    /**
     * Error value reported by subclasses such as SCRATCHMappedStateDataObservable when the source
     * state carries errors.
     */
    public static final SCRATCHOperationError ERROR_SOURCE_HAS_ERRORS = new SCRATCHError(0, "Source has errors");

    /**
     * Called once per source event; input is nullable because the source may emit null.
     */
    public abstract OUTPUT apply(@Nullable INPUT input);

    @Nonnull
    public abstract SCRATCHObservable<INPUT> getSourceObservable();

    @Override
    public final void connect(SCRATCHSubscriptionManager subscriptionManager) {
        // connect is final, so subclasses change the mapping through apply and the source through
        // getSourceObservable, which is called again on every connect.
        getSourceObservable()
                .subscribe(subscriptionManager, this, new Consumer<INPUT, OUTPUT>());
    }

    @Override
    public void doDescribe(SCRATCHMutableJsonNode mutableJsonNode) {
        mutableJsonNode.setString("name", getName());

        SCRATCHMutableJsonNode sourceObservableJsonNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        getSourceObservable().doDescribe(sourceObservableJsonNode);
        mutableJsonNode.setJsonNode("sourceObservable", sourceObservableJsonNode);
        super.doDescribe(mutableJsonNode);
    }

    /**
     * Static, so it captures no observable; it receives the mapped observable as the second
     * argument of accept.
     */
    private static class Consumer<INPUT, OUTPUT> implements SCRATCHConsumer2<INPUT, SCRATCHMappedObservable<INPUT, OUTPUT>> {
        @Override
        public void accept(INPUT input, @Nonnull SCRATCHMappedObservable<INPUT, OUTPUT> observable) {
            observable.notifyEvent(observable.apply(input));
        }
    }
}
