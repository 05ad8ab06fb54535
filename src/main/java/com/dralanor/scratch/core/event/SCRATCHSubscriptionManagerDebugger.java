/*
 * Tracks each SCRATCHSubscriptionManager passed to register(). It tags each one with a
 * deduplicated text of its creation call stack, then prints statistics on a recurring timer about
 * the cancelables each manager holds. Registration may happen on any thread: the stack text is
 * stored once in creationStackList, and the manager is put into a pending weak map under a lock.
 * Each timer tick runs update(), which swaps out that pending map, scans the managers merged on
 * earlier ticks, then merges the pending batch, so a new manager is first scanned one tick after
 * it registers. The report gives totals, per-class counts, call stacks that created many managers
 * and managers over the configured thresholds. When a creation stack stays inside
 * com.dralanor.scratch, the report looks for a better one in child or ancestor managers. start()
 * must run before anything is reported, and disable() stops the timer and drops the shared
 * instance for good.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.debug.SCRATCHCallStackService;
import com.dralanor.scratch.core.timer.SCRATCHRecurringTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.stjs.javascript.annotation.EmptyClassShell;

/**
 * This class can be activated in development to help find bugs in subscription management by periodically
 * giving statistics and diagnostics about SCRATCHSubscriptionManager/SCRATCHEvent subscription objects
 * living at any given moment.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
@EmptyClassShell
public class SCRATCHSubscriptionManagerDebugger
{
    /**
     * Compile-time constant; while it is true, the shared instance below is created eagerly when
     * the class loads.
     */
    public static final boolean debuggerSupported = true;
    /**
     * Set by callers; while it is null, every registration is recorded under the single "No stack
     * available" text.
     */
    public static @Nullable SCRATCHCallStackService callStackService;
    /**
     * Created by start() and canceled and cleared by disable().
     */
    private static @Nullable SCRATCHRecurringTimer timer;
    /**
     * Cleared by disable(); start() and register() both return early once it is null, so the
     * debugger cannot be restarted afterwards.
     */
    private static @Nullable SCRATCHSubscriptionManagerDebugger sharedInstance = debuggerSupported? new SCRATCHSubscriptionManagerDebugger() : null;

    private static final String OUTPUT_PREFIX = "SubscriptionManagerDebugger: ";
    private static final String SECTION_SEPARATOR_LINE = "SubscriptionManagerDebugger:  ----\n";
    /**
     * How many leading lines of a stored stack isNearCallStackOnlyInScratch tests.
     */
    private static final int MAX_CALLSTACK_LINES_TO_CHECK_FOR_SCRATCH = 4;
    /**
     * Maximum number of frames kept per recorded stack, counted after the three skipped
     * registration frames.
     */
    private static final int CALLSTACK_LEVELS_TO_KEEP = 16;

    /**
     * Replaced by start() and read at each update.
     */
    private Configuration configuration = new Configuration();
    /**
     * Guards puts into the pending map and the replacement of that map in update().
     */
    private final Object newDebugEntriesListLock = new Object();
    /**
     * Pending registrations since the last update, mapping each manager to its creation stack
     * index; weak keys let a manager be collected before it is ever reported.
     */
    private Map<SCRATCHSubscriptionManager, Integer> newlyRegisteredManagersCreationStackIndexMap = new WeakHashMap<>();
    /**
     * Managers merged from the pending map with their stack index; only update() and the lookups
     * it calls touch it, and collected managers drop out on their own.
     */
    private final Map<SCRATCHSubscriptionManager, Integer> managersCreationStackIndexMap = new WeakHashMap<>();
    /**
     * Distinct stack texts; entries are only appended, so an index stays valid for the life of the
     * debugger.
     */
    private final List<String> creationStackList = new ArrayList<>(128);
    /**
     * Reverse lookup from stack text to its index in creationStackList, so identical stacks share
     * one entry.
     */
    private final Map<String, Integer> creationContextMap = new HashMap<>();

    /**
     * Number of register calls since the last update; update() reads it and resets it to zero in
     * one step.
     */
    private final AtomicInteger newlyRegisteredCount = new AtomicInteger();
    /**
     * Size of managersCreationStackIndexMap after the previous update, used to work out how many
     * managers were collected.
     */
    private int lastUpdateManagersCount = 0;

    private void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Enables the debugger and configures it.
     */
    public static void start(SCRATCHTimer.Factory timerFactory, Configuration configuration) {
        // After disable() the shared instance is gone, so start() becomes a no-op.
        if (sharedInstance == null) {
            return;
        }
        System.out.println(OUTPUT_PREFIX + " Starting");
        timer = new SCRATCHRecurringTimer(timerFactory);
        // The configuration is set before scheduling, so the first tick already sees it; the
        // interval is read only here, so changing it later has no effect on the period.
        sharedInstance.setConfiguration(configuration);
        // The callback reads sharedInstance again on each tick, so a tick that still runs after
        // disable() does nothing.
        timer.schedule(new SCRATCHTimerCallback() {
            @Override
            public void onTimeCompletion()
            {
                SCRATCHSubscriptionManagerDebugger instance = sharedInstance;
                if (instance != null) {
                    instance.update();
                }
            }
        }, configuration.getIntervalBetweenUpdates().toMillis());
    }

    /**
     * Explicitly disable the debugger.
     */
    public static void disable() {
        System.out.println(OUTPUT_PREFIX + " Disabling");
        SCRATCHCancelableUtil.safeCancel(timer);
        timer = null;
        // Both register() and the timer callback check for null, so from here on registrations and
        // updates are ignored.
        sharedInstance = null;
    }

    static void register(SCRATCHSubscriptionManager manager) {
        // Reads the static once, so a concurrent disable() cannot clear it between the check and
        // the call.
        SCRATCHSubscriptionManagerDebugger instance = sharedInstance;
        if (instance != null) {
            instance.internalRegister(manager);
        }
    }

    /**
     * Captures the caller's stack as text, maps it to a shared index and queues the manager for
     * the next update; it can be called from any thread.
     */
    private void internalRegister(SCRATCHSubscriptionManager subscriptionManager) {
        //record a new debug entry
        StringBuilder stringBuilder = new StringBuilder(4000);
        SCRATCHCallStackService callStackService = SCRATCHSubscriptionManagerDebugger.callStackService;
        SCRATCHCallStackService.Entry[] callStack = callStackService != null? callStackService.getCallStack() : null;
        if (callStack != null) {
            //Skip the first 3 entries, which belong to the registration itself
            int maxIndex = Math.min(callStack.length, CALLSTACK_LEVELS_TO_KEEP + 3);
            // maxIndex caps the kept frames at CALLSTACK_LEVELS_TO_KEEP: a 30-frame stack gives
            // indices 3 to 18, sixteen lines; a 10-frame stack gives 3 to 9, seven lines; three
            // frames or fewer leave the text empty.
            for (int i = 3; i < maxIndex; i++) {
                SCRATCHCallStackService.Entry entry = callStack[i];
                // Each line is the prefix, a tab and "at ", which is the exact form
                // isNearCallStackOnlyInScratch tests for.
                stringBuilder.append(OUTPUT_PREFIX).append("\tat ").append(entry.getLineString()).append("\n");
            }
        } else {
            // This line lacks the "at" form, so isNearCallStackOnlyInScratch returns false for
            // such a stack.
            stringBuilder.append(OUTPUT_PREFIX).append("No stack available\n");
        }
        String stack = stringBuilder.toString();
        Integer stackIndex;
        // The lookup and the append happen under one lock, so two threads with the same stack
        // cannot get two different indices.
        synchronized (creationContextMap) {
            stackIndex = creationContextMap.get(stack);
            if (stackIndex == null) {
                stackIndex = creationStackList.size();
                creationStackList.add(stack);
                creationContextMap.put(stack, stackIndex);
            }
        }
        synchronized (newDebugEntriesListLock) {
            // If the same manager registers twice before an update, the later index replaces the
            // earlier one, while newlyRegisteredCount is still raised twice.
            newlyRegisteredManagersCreationStackIndexMap.put(subscriptionManager, stackIndex);
        }
        newlyRegisteredCount.incrementAndGet();
    }

    /**
     * Runs on the timer; builds the whole report in one StringBuilder and prints it with a single
     * println.
     */
    private void update() {
        //Swap the lists
        Map<SCRATCHSubscriptionManager, Integer> localEntryMap = newlyRegisteredManagersCreationStackIndexMap;
        // Only the replacement is locked: registrations after it land in the new map and wait for
        // the next tick, while localEntryMap keeps the older batch.
        synchronized (newDebugEntriesListLock) {
            newlyRegisteredManagersCreationStackIndexMap = new WeakHashMap<>();
        }
        // A manager is listed only when a count is strictly above its threshold: with the default
        // 128, a manager holding 129 cancelables is listed and one holding 128 is not.
        int readyToCleanThresholdToDisplay = configuration.getReadyToCleanSubscriptionCountThresholdToOutputManager();
        int totalThresholdToDisplay = configuration.getSubscriptionCountThresholdToOutputManager();

        //Collect the statistics about cancelables
        Map<String, CancelableStatistics> statisticsByCancelableClassMap = new HashMap<>();
        // Per-stack counts are sized from the list length at this moment, which covers every index
        // already merged into managersCreationStackIndexMap.
        int stackCount = creationStackList.size();
        List<Integer> callstackCounts = new ArrayList<>(
            Collections.nCopies(stackCount, 0)
        );
        boolean outputCancelablesByClass = configuration.isFeatureEnabled(Configuration.Feature.OUTPUT_CANCELABLES_BY_CLASS);
        boolean outputNotCleanable = configuration.isFeatureEnabled(Configuration.Feature.OUTPUT_NOT_CLEANABLE_CLASSES);
        List<SubscriptionManagerCancelableStatistics> managerStatistics = new ArrayList<>();
        int totalCleanable = 0;
        int totalReadyToClean = 0;
        int totalCancelables = 0;
        int checkedCount = 0;

        //Process the subscriptions in the various subscription managers and collect statistics
        for (Map.Entry<SCRATCHSubscriptionManager, Integer> entry : managersCreationStackIndexMap.entrySet()) {
            SCRATCHSubscriptionManager manager = entry.getKey();
            int creationStackIndex = entry.getValue();
            // checkedCount covers only managers merged on earlier ticks; the pending batch is
            // merged after this loop.
            checkedCount++;
            int stackCallterCount = callstackCounts.get(creationStackIndex) + 1;
            callstackCounts.set(creationStackIndex, stackCallterCount);
            // Also adds to the per-class map shared across all managers when per-class output is
            // on.
            SubscriptionManagerCancelableStatistics statistics = processSubscriptionManager(manager, creationStackIndex,
                    statisticsByCancelableClassMap, outputCancelablesByClass, outputNotCleanable);
            CancelableStatistics managerCancelableStats = statistics.getCancelableStats();
            totalCancelables += managerCancelableStats.getTotalCount();
            totalCleanable += managerCancelableStats.getCleanableCount();
            totalReadyToClean += managerCancelableStats.getReadyToCleanCount();
            //Check if we want to display information about the manager (or not)
            if (managerCancelableStats.getReadyToCleanCount() > readyToCleanThresholdToDisplay
                        || managerCancelableStats.getTotalCount() > totalThresholdToDisplay) {
                managerStatistics.add(statistics);
            }
        }

        // Merged after the scan, so managers from the last interval appear in currentManagerCount
        // but not in checkedCount until the next tick.
        managersCreationStackIndexMap.putAll(localEntryMap);
        //Check how many new managers were added and removed
        int newSinceLastUpdateCount = newlyRegisteredCount.getAndSet(0);
        int currentManagerCount = managersCreationStackIndexMap.size();
        // Managers collected since the last tick: with 100 before, 10 new and 95 now, this gives
        // 15. A manager registered and collected within the same interval counts as both created
        // and destroyed.
        int removedSinceLastUpdateCount = lastUpdateManagersCount + newSinceLastUpdateCount - currentManagerCount;
        lastUpdateManagersCount = currentManagerCount;

        //Output the statistics
        StringBuilder output = new StringBuilder(20000);
        CancelableStatistics globalStats = new CancelableStatistics(totalCancelables, totalCleanable, totalReadyToClean);
        output.append(OUTPUT_PREFIX)
            .append("-------------Update-------------\n")
            .append(OUTPUT_PREFIX)
            .append("Checked ")
            .append(checkedCount)
            .append(" subscription managers out of ")
            .append(currentManagerCount)
            .append(" (created ")
            .append(newSinceLastUpdateCount)
            .append(" / destroyed ")
            .append(removedSinceLastUpdateCount)
            .append(')')
            .append("\n")
            .append(OUTPUT_PREFIX)
            .append(globalStats.formatOutput())
            .append("\n");
        // The per-class section is skipped when the map is empty, as happens when no managers were
        // scanned.
        if (outputCancelablesByClass && !statisticsByCancelableClassMap.isEmpty()) {
            output.append(SECTION_SEPARATOR_LINE);
            output.append(OUTPUT_PREFIX);
            output.append("Cancelables by class:\n");
            List<Map.Entry<String, CancelableStatistics>> entries = new ArrayList<>(statisticsByCancelableClassMap.entrySet());
            // Sorted by total count, largest first.
            Collections.sort(entries, new CancelablesStatisticsMapEntryComparator());
            for (Map.Entry<String, CancelableStatistics> statEntry : entries) {
                String className = statEntry.getKey();
                CancelableStatistics stats = statEntry.getValue();
                output.append(OUTPUT_PREFIX);
                output.append(className);
                output.append(" : ");
                output.append(stats.formatOutput());
                output.append("\n");
            }
        }
        //Callstacks that create a lot of managers
        for (int i = 0; i < stackCount; i++) {
            int count = callstackCounts.get(i);
            // Unlike the per-manager thresholds, this one is inclusive: with the default 256, a
            // stack that created exactly 256 scanned managers is reported.
            if (count >= configuration.getThresholdToOutputSubscriptionManagersCountPerCallstack()) {
                output.append(SECTION_SEPARATOR_LINE)
                    .append(OUTPUT_PREFIX)
                    .append("found ")
                    .append(callstackCounts.get(i))
                    .append(" instances for context:\n")
                    .append(creationStackList.get(i));
            }
        }
        //Individual managers who have/hold a lot of subscriptions
        for (SubscriptionManagerCancelableStatistics statistics : managerStatistics) {
            output.append(SECTION_SEPARATOR_LINE);
            outputSubscriptionManager(statistics, output);
        }
        System.out.println(output.toString());
    }

    /**
     * Appends one manager's counts and creation stack; when that stack is mostly inside
     * com.dralanor.scratch, adds a more telling stack from a child manager first, then an ancestor.
     */
    private void outputSubscriptionManager(SubscriptionManagerCancelableStatistics managerStatistics,
            StringBuilder output) {
        CancelableStatistics stats = managerStatistics.getCancelableStats();
        SCRATCHSubscriptionManager manager = managerStatistics.getSubscriptionManager();
        output.append(OUTPUT_PREFIX);
        if (manager instanceof SCRATCHSubscriptionManagerAutoCleanup) {
            output.append("Found auto-cleanup manager ");
        } else {
            output.append("Found manager ");
        }
        output
            .append(Integer.toHexString(manager.hashCode()))
            .append(" with: ")
            .append(stats.formatOutput())
            .append(". Creation callstack: ")
            .append("\n");
        // The stored text already carries the prefix on every line and ends in a newline, so it
        // can be appended as is.
        String creationStack = creationStackList.get(managerStatistics.getCreationStackIndex());
        output.append(creationStack);
        
        //Check if the stack entirely or mostly entirely in com.dralanor.scratch
        if (isNearCallStackOnlyInScratch(creationStack)) {
            //Try to find a better creation stack in the children (subscription manager thats are registered as subscriptions)
            String childStack = findUsefulCallstackInChildrenSubscriptionManagers(manager);
            if (childStack != null) {
                output.append(OUTPUT_PREFIX)
                    .append("* callstack is only in Scratch - here's one from a child:")
                    .append('\n');
                output.append(childStack);
            } else {
                //Try to find a better creation stack in the ancestors
                String ancestorStack = findUsefulCallstackInParentSubscriptionManagers(manager);
                if (ancestorStack != null) {
                    output.append(OUTPUT_PREFIX)
                        .append("* callstack is only in Scratch - here's one from an ancestor:")
                        .append('\n');
                    output.append(ancestorStack);
                } else {
                    output.append("* callstack is only in Scratch - can't find a better one in children or ancestors");
                }
            }
        }
        Map<String, CancelableStatistics> statisticsByCancelableClassMap = new HashMap<>();
        // Unlike the global per-class pass, this one counts every class, cleanable or not,
        // whatever OUTPUT_NOT_CLEANABLE_CLASSES says.
        if (configuration.isFeatureEnabled(Configuration.Feature.OUTPUT_CANCELABLE_CLASSES_FOR_SUBSCRIPTION_MANAGER)) {
            Queue<SCRATCHCancelable> subscriptionQueue = manager.getSubscriptionQueue();
            // Iterates under the queue's own monitor, as every other reader of a subscription
            // queue in this class does.
            synchronized (subscriptionQueue) {
                for (SCRATCHCancelable subscription : subscriptionQueue) {
                    String className = subscription.getClass().getName();
                    CancelableStatistics cancelableStatistics = statisticsByCancelableClassMap.get(className);
                    if (cancelableStatistics == null) {
                        cancelableStatistics = new CancelableStatistics();
                        statisticsByCancelableClassMap.put(className, cancelableStatistics);
                    }
                    cancelableStatistics.setTotalCount(cancelableStatistics.getTotalCount() + 1);
                    if (subscription instanceof SCRATCHCancelable.Cleanable) {
                        cancelableStatistics.setCleanableCount(cancelableStatistics.getCleanableCount() + 1);
                        if (((SCRATCHCancelable.Cleanable) subscription).isReadyToClean()) {
                            cancelableStatistics.setReadyToCleanCount(cancelableStatistics.getReadyToCleanCount() + 1);
                        }
                    }
                }
            }
            // Printed in HashMap order, not sorted.
            for (Map.Entry<String, CancelableStatistics> entry : statisticsByCancelableClassMap.entrySet()) {
                CancelableStatistics s = entry.getValue();
                output.append(OUTPUT_PREFIX);
                output.append(entry.getKey());
                output.append(": ");
                output.append(s.formatOutput());
                output.append("\n");
            }
        }
    }

    /**
     * Counts every cancelable for the manager's own totals, but adds to the shared per-class map
     * only when per-class output is on, and skips non-cleanables unless withNotCleanable is set.
     * For example, 3 cleanable (1 ready) plus 2 others gives totals 5, 3 and 1, and with
     * withNotCleanable false the shared map gains only the 3 cleanable ones.
     */
    private SubscriptionManagerCancelableStatistics processSubscriptionManager(SCRATCHSubscriptionManager manager, int creationStackIndex,
            Map<String, CancelableStatistics> statisticsByCancelableClassMap, boolean outputByCancelableClass, boolean withNotCleanable) {
        int total = 0;
        int cleanable = 0;
        int readyToClean = 0;
        Queue<SCRATCHCancelable> subscriptionQueue = manager.getSubscriptionQueue();
        synchronized (subscriptionQueue) {
            for (SCRATCHCancelable cancelable : subscriptionQueue) {
                total++;
                boolean isCleanable, isReadyToClean;
                if (cancelable instanceof SCRATCHCancelable.Cleanable) {
                    cleanable++;
                    isCleanable = true;
                    isReadyToClean = ((SCRATCHCancelable.Cleanable)cancelable).isReadyToClean();
                    if (isReadyToClean) {
                        readyToClean++;
                    }
                } else {
                    isCleanable = isReadyToClean = false;
                }

                if (outputByCancelableClass && (withNotCleanable || isCleanable)) {
                    //Collect statistics about that cancelable object
                    String className = cancelable.getClass().getName();
                    CancelableStatistics cancelableStatistics = statisticsByCancelableClassMap.get(className);
                    if (cancelableStatistics == null) {
                        cancelableStatistics = new CancelableStatistics();
                        statisticsByCancelableClassMap.put(className, cancelableStatistics);
                    }
                    cancelableStatistics.setTotalCount(cancelableStatistics.getTotalCount() + 1);
                    if (isCleanable) {
                        cancelableStatistics.setCleanableCount(cancelableStatistics.getCleanableCount() + 1);
                        if (isReadyToClean) {
                            cancelableStatistics.setReadyToCleanCount(cancelableStatistics.getReadyToCleanCount() + 1);
                        }
                    }
                }
            }
        }
        return new SubscriptionManagerCancelableStatistics(manager, creationStackIndex, total, cleanable, readyToClean);
    }

    /**
     * True when each of the first four lines is a frame in com.dralanor.scratch; an empty or short
     * stack has fewer lines to test and therefore returns true more easily.
     */
    private static boolean isNearCallStackOnlyInScratch(String creationStack) {
        // A "No stack available" line, or the single empty line left when no frames were kept,
        // does not start with the tested prefix, so such stacks give false.
        String[] callstackLines = creationStack.split("\n");
        int maxIndex = Math.min(callstackLines.length, MAX_CALLSTACK_LINES_TO_CHECK_FOR_SCRATCH);
        for (int i = 0; i < maxIndex; i++) {
            String line = callstackLines[i];
            // This prefix must match the way internalRegister writes each line; changing either
            // side breaks the test.
            if (!line.startsWith(OUTPUT_PREFIX + '\t' + "at com.dralanor.scratch.")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first child manager's stack that leaves com.dralanor.scratch, or null; children
     * registered since the last update are not in the map yet and are skipped.
     */
    String findUsefulCallstackInChildrenSubscriptionManagers(SCRATCHSubscriptionManager parentManager) {
        Queue<SCRATCHCancelable> subscriptionQueue = parentManager.getSubscriptionQueue();
        synchronized (subscriptionQueue) {
            for (SCRATCHCancelable subscription : subscriptionQueue) {
                if (subscription instanceof SCRATCHSubscriptionManager) {
                    // Only children merged by an earlier update have an index here; others are
                    // passed over.
                    Integer childCreationStackIndex = managersCreationStackIndexMap.get(subscription);
                    if (childCreationStackIndex != null) {
                        String childCallStack = creationStackList.get(childCreationStackIndex);
                        if (!isNearCallStackOnlyInScratch(childCallStack)) {
                            return childCallStack;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks each scanned manager whose queue holds childManager and returns the first creation
     * stack outside com.dralanor.scratch. It follows each candidate's own parents through
     * recursion before moving on to the next candidate, and returns null when nothing is found.
     */
    String findUsefulCallstackInParentSubscriptionManagers(SCRATCHSubscriptionManager childManager) {
        for (Map.Entry<SCRATCHSubscriptionManager, Integer> entry : managersCreationStackIndexMap.entrySet()) {
            SCRATCHSubscriptionManager manager = entry.getKey();
            Queue<SCRATCHCancelable> subscriptionQueue = manager.getSubscriptionQueue();
            synchronized (subscriptionQueue) {
                // Only the membership test holds the queue lock; the lock is released before the
                // stack lookup and the recursion.
                if (!subscriptionQueue.contains(childManager)) {
                    continue;
                }
            }
            int creationStackIndex = entry.getValue();
            String creationStack = creationStackList.get(creationStackIndex);
            if (!isNearCallStackOnlyInScratch(creationStack)) {
                return creationStack;
            }

            //Look further up in the ancestors
            String ancestorCreationStack = findUsefulCallstackInParentSubscriptionManagers(manager);
            if (ancestorCreationStack != null) {
                return ancestorCreationStack;
            }
        }
        return null;
    }

    /**
     * Pairs one manager with its creation stack index and the counts found in its queue during one
     * update.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscriptionManagerCancelableStatistics
    {
        private final SCRATCHSubscriptionManager subscriptionManager;
        private final int creationStackIndex;
        private final CancelableStatistics cancelableStats;

        public SubscriptionManagerCancelableStatistics(
                SCRATCHSubscriptionManager subscriptionManager, int creationStackIndex,
                int total, int cleanable, int readyToClean)
        {
            this.subscriptionManager = subscriptionManager;
            this.creationStackIndex = creationStackIndex;
            this.cancelableStats = new CancelableStatistics(total, cleanable, readyToClean);
        }

        SCRATCHSubscriptionManager getSubscriptionManager()
        {
            return subscriptionManager;
        }

        int getCreationStackIndex()
        {
            return creationStackIndex;
        }

        CancelableStatistics getCancelableStats()
        {
            return cancelableStats;
        }


    }

    /**
     * Settings read by start() and update(); an instance made with the defaults enables two of the
     * three features.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class Configuration
    {
        /**
         * OUTPUT_CANCELABLE_CLASSES_FOR_SUBSCRIPTION_MANAGER adds a per-class breakdown under each
         * listed manager; OUTPUT_NOT_CLEANABLE_CLASSES widens only the global per-class section.
         */
        public enum Feature {
            /**
             * Output cancelable counts grouped by class, limited to classes implementing the Cleanable
             * interface unless OUTPUT_NOT_CLEANABLE_CLASSES is enabled.
             */
            OUTPUT_CANCELABLES_BY_CLASS,
            OUTPUT_CANCELABLE_CLASSES_FOR_SUBSCRIPTION_MANAGER,
            OUTPUT_NOT_CLEANABLE_CLASSES
        }
        private static final SCRATCHDuration DEFAULT_INTERVAL_BETWEEN_UPDATES = SCRATCHDuration.ofMinutes(1);
        private static final int DEFAULT_READY_TO_CLEAN_SUBSCRIPTION_THRESHOLD_TO_DISPLAY = 32;
        private static final int DEFAULT_TOTAL_SUBSCRIPTION_THRESHOLD_TO_DISPLAY = 128;
        private static final int DEFAULT_OUTPUT_REGISTERED_SUBSCRIPTION_MANAGERS_PER_CALLSTACK_THRESHOLD = 256;
        private static final Collection<Feature> DEFAULT_ENABLED_FEATURES = Arrays.asList(
            Feature.OUTPUT_CANCELABLES_BY_CLASS,
            Feature.OUTPUT_CANCELABLE_CLASSES_FOR_SUBSCRIPTION_MANAGER
        );

        private SCRATCHDuration intervalBetweenUpdates = DEFAULT_INTERVAL_BETWEEN_UPDATES;
        private int readyToCleanSubscriptionThresholdToDisplay = DEFAULT_READY_TO_CLEAN_SUBSCRIPTION_THRESHOLD_TO_DISPLAY;
        private int totalSubscriptionThresholdToDisplay = DEFAULT_TOTAL_SUBSCRIPTION_THRESHOLD_TO_DISPLAY;
        private int thresholdToOutputSubscriptionManagersCountPerCallstack = DEFAULT_OUTPUT_REGISTERED_SUBSCRIPTION_MANAGERS_PER_CALLSTACK_THRESHOLD;
        /**
         * Copied into a mutable set so that enableFeature and disableFeature act on this instance
         * alone.
         */
        private final Set<Feature> enabledFeatures = new HashSet<>(DEFAULT_ENABLED_FEATURES);

        public SCRATCHDuration getIntervalBetweenUpdates()
        {
            return intervalBetweenUpdates;
        }

        public void setIntervalBetweenUpdates(SCRATCHDuration intervalBetweenUpdates)
        {
            this.intervalBetweenUpdates = intervalBetweenUpdates;
        }

        public void setSubscriptionCountThresholdToOutputManager(int threshold) {
            this.totalSubscriptionThresholdToDisplay = threshold;
        }
        public int getSubscriptionCountThresholdToOutputManager() {
            return totalSubscriptionThresholdToDisplay;
        }
        public void setReadyToCleanSubscriptionCountThresholdToOutputManager(int threshold) {
            this.readyToCleanSubscriptionThresholdToDisplay = threshold;
        }
        public int getReadyToCleanSubscriptionCountThresholdToOutputManager() {
            return readyToCleanSubscriptionThresholdToDisplay;
        }
        public void setThresholdToOutputSubscriptionManagersCountPerCallstack(int threshold) {
            this.thresholdToOutputSubscriptionManagersCountPerCallstack = threshold;
        }
        public int getThresholdToOutputSubscriptionManagersCountPerCallstack() {
            return thresholdToOutputSubscriptionManagersCountPerCallstack;
        }

        public void enableFeature(Feature feature) {
            enabledFeatures.add(feature);
        }
        public void disableFeature(Feature feature) {
            enabledFeatures.remove(feature);
        }
        public boolean isFeatureEnabled(Feature feature) {
            return enabledFeatures.contains(feature);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CancelableStatistics
    {
        private int totalCount;
        private int cleanableCount;
        private int readyToCleanCount;

        public CancelableStatistics(int totalCount, int cleanableCount, int readyToCleanCount) {
            this.totalCount = totalCount;
            this.cleanableCount = cleanableCount;
            this.readyToCleanCount = readyToCleanCount;
        }

        public CancelableStatistics() {
            this(0, 0, 0);
        }

        int getTotalCount()
        {
            return totalCount;
        }

        void setTotalCount(int totalCount)
        {
            this.totalCount = totalCount;
        }

        int getCleanableCount()
        {
            return cleanableCount;
        }

        void setCleanableCount(int cleanableCount)
        {
            this.cleanableCount = cleanableCount;
        }

        int getReadyToCleanCount()
        {
            return readyToCleanCount;
        }

        void setReadyToCleanCount(int readyToCleanCount)
        {
            this.readyToCleanCount = readyToCleanCount;
        }

        /**
         * Not-cleanable is derived: 10 total with 4 cleanable and 1 ready prints "Total
         * cancelables: 10 Ready to clean: 1 (Not cleanable: 6)".
         */
        String formatOutput() {
            int notCleanable = this.totalCount - this.cleanableCount;
            return "Total cancelables: " + totalCount +
                    " Ready to clean: " + readyToCleanCount +
                    " (Not cleanable: " + notCleanable + ")";
        }
    }

    /**
     * Orders per-class entries by descending total count; ties keep their relative order, since
     * Collections.sort is stable.
     */
    public static class CancelablesStatisticsMapEntryComparator implements Comparator<Map.Entry<String, CancelableStatistics>> {

        @Override
        public int compare(Map.Entry<String, CancelableStatistics> a, Map.Entry<String, CancelableStatistics> b) {
            int scoreA = a.getValue().getTotalCount();
            int scoreB = b.getValue().getTotalCount();
            return scoreB - scoreA;
        }
    }
}
