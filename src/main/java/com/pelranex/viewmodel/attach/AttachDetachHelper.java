/*
 * Builds the attach and detach runnables for an AttachableViewModel. Runnables collected on a
 * Builder are combined with the view model's own onAttach and onDetach hooks into one
 * CompoundRunnable per phase, and with() installs both on the view model. Call with() last, after
 * every attachRunnable and detachRunnable call.
 */
package com.pelranex.viewmodel.attach;

import com.dralanor.scratch.core.lang.SCRATCHRunnableWithWeakParent;

import java.util.ArrayList;
import java.util.List;

public class AttachDetachHelper {
    public static Builder setup() {
        return new Builder();
    }

    public static class Builder {
        private final List<Runnable> attachRunnables = new ArrayList<>();
        private final List<Runnable> detachRunnables = new ArrayList<>();

        public Builder attachRunnable(Runnable runnable) {
            attachRunnables.add(runnable);
            return this;
        }

        public Builder detachRunnable(Runnable runnable) {
            detachRunnables.add(runnable);
            return this;
        }

        public void with(final AttachableViewModel attachableViewModel) {
            // Each hook is wrapped in SCRATCHRunnableWithWeakParent, which hands the view model to
            // run as parent. The hook is appended after any runnables added earlier.
            attachRunnables.add(new SCRATCHRunnableWithWeakParent<AttachableViewModel>(attachableViewModel) {
                @Override
                protected void run(final AttachableViewModel parent) {
                    parent.onAttach();
                }
            });
            detachRunnables.add(new SCRATCHRunnableWithWeakParent<AttachableViewModel>(attachableViewModel) {
                @Override
                protected void run(final AttachableViewModel parent) {
                    parent.onDetach();
                }
            });
            attachableViewModel.setAttachRunnable(new CompoundRunnable(attachRunnables));
            attachableViewModel.setDetachRunnable(new CompoundRunnable(detachRunnables));
        }
    }
}
