/*
 * Cold observable that emits an alarm's status. On connect it combines the target moment and date
 * provider streams. For each pair it either expires at once when the target has passed, or
 * schedules a timer for the remaining delay and emits SCHEDULED. When the timer fires, it stops
 * watching the inputs and emits FIRE, EXPIRED and completion. Pair values and the timer's
 * follow-up task both run through serialQueue, and completion is checked at each entry so nothing
 * is emitted once the observable has completed.
 */
package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.event.SCRATCHColdObservable;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObjectReference;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHAlarmStatusObservable extends SCRATCHColdObservable<SCRATCHAlarmClock.AlarmStatus> {
    final SCRATCHObservable<SCRATCHMoment> momentObservable;
    final SCRATCHObservable<SCRATCHDateProvider> dateProviderObservable;
    final SCRATCHTimer.Factory timerFactory;
    private final SCRATCHSerialQueue serialQueue;

    public SCRATCHAlarmStatusObservable(SCRATCHObservable<SCRATCHMoment> momentObservable, SCRATCHObservable<SCRATCHDateProvider> dateProviderObservable, SCRATCHTimer.Factory timerFactory) {
        this.momentObservable = Validate.notNull(momentObservable);
        this.dateProviderObservable = Validate.notNull(dateProviderObservable);
        this.timerFactory = Validate.notNull(timerFactory);
        // One serial queue per observable, built over the synchronous queue, so pair handling and
        // the timer's follow-up run one at a time.
        this.serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
    }

    @Override
    public void connect(final SCRATCHSubscriptionManager subscriptionManager) {
        // Child manager that owns this connection's input subscription and timers, so the timer
        // callback can cancel them without canceling the caller's manager.
        final SCRATCHSubscriptionManager alarmSubscriptionManager = new SCRATCHSubscriptionManager();
        subscriptionManager.add(alarmSubscriptionManager);

        SCRATCHObservableCombinePair<SCRATCHMoment, SCRATCHDateProvider> pair = new SCRATCHObservableCombinePair<>(momentObservable, dateProviderObservable);
        subscriptionManager.add(new SCRATCHObjectReference<>(pair));
        pair
                .observeOn(serialQueue)
                .subscribeWithChildSubscriptionManager(alarmSubscriptionManager, new SCRATCHConsumer2<SCRATCHObservableCombinePair.PairValue<SCRATCHMoment,SCRATCHDateProvider>, SCRATCHSubscriptionManager>() {
                    @Override
                    public void accept(SCRATCHObservableCombinePair.PairValue<SCRATCHMoment, SCRATCHDateProvider> data, SCRATCHSubscriptionManager subsMan) {
                        // A pair that arrives after completion has been dispatched is ignored.
                        if (completion.get() != null) {
                            return;
                        }

                        SCRATCHMoment delayMoment = data.first();
                        SCRATCHDateProvider now = data.second();

                        // Example: a target of 10_000 ms with now at 9_400 ms gives a 600 ms
                        // timer; if now is 10_000 ms or later, the delay is 0 or negative and the
                        // alarm expires immediately without SCHEDULED or FIRE.
                        long delay = delayMoment.getTimeMillis() - now.now().getTime();
                        if (delay <= 0) {
                            notifyEvent(SCRATCHAlarmClock.AlarmStatus.EXPIRED);
                            dispatchOnCompleted();
                        } else {
                            // The timer is registered in the per-value manager passed in by
                            // subscribeWithChildSubscriptionManager, so its lifetime follows that
                            // manager.
                            final SCRATCHTimer timer = Validate.notNull(subsMan.add(timerFactory.createNew()));
                            // IfChanged avoids a second SCHEDULED when a new pair reschedules an
                            // alarm that is already scheduled.
                            notifyEventIfChanged(SCRATCHAlarmClock.AlarmStatus.SCHEDULED);
                            timer.schedule(new SCRATCHTimerCallback() {
                                @Override
                                public void onTimeCompletion() {
                                    // The inputs are canceled first so that no new pair can
                                    // reschedule or expire the alarm after it has fired.
                                    alarmSubscriptionManager.cancel();
                                    serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                                        @Override
                                        public void run() {
                                            // Completion may already have been dispatched by the
                                            // time this queued task runs; checking here avoids
                                            // emitting FIRE and EXPIRED after it.
                                            if (SCRATCHAlarmStatusObservable.this.completion.get() == null) {
                                                SCRATCHAlarmStatusObservable.this.notifyEvent(SCRATCHAlarmClock.AlarmStatus.FIRE);
                                                SCRATCHAlarmStatusObservable.this.notifyEvent(SCRATCHAlarmClock.AlarmStatus.EXPIRED);
                                                SCRATCHAlarmStatusObservable.this.dispatchOnCompleted();
                                            }
                                        }
                                    });
                                }
                            }, delay);
                        }
                    }
                });
    }

    /**
     * @return convenience method that filters event with 'AlarmStatus.EXPIRED' value.
     */
    public SCRATCHObservable<SCRATCHAlarmClock.AlarmStatus> onExpired() {
        return filter(SCRATCHFilters.isEqualTo(SCRATCHAlarmClock.AlarmStatus.EXPIRED));
    }
}
