/*
 * Holds its parent through a weak reference and forwards completion to the abstract parent-taking
 * onCompleted only while that parent is still reachable; otherwise the completion is silently
 * dropped.
 */
package com.pelranex.presenter;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

public abstract class AnimationListener<ParentType> {

	private final SCRATCHWeakReference<ParentType> parent;

	public AnimationListener(ParentType parent) {
		this.parent = new SCRATCHWeakReference<>(parent);
	}

	public void onCompleted() {
		ParentType parent = this.parent.get();
		if (parent != null) {
			onCompleted(parent);
		}
	}

	public abstract void onCompleted(ParentType parent);
}
