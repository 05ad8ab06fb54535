/*
 * Base for dialog callbacks that hold their parent weakly; subclasses go through strongParent and
 * get null once the parent has been collected.
 */
package com.pelranex.presenter;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nullable;

public abstract class DialogListener<ParentType> {
	private final SCRATCHWeakReference<ParentType> parent;

	public DialogListener(ParentType parent) {
		this.parent = new SCRATCHWeakReference<>(parent);
	}

	@Nullable
	protected ParentType strongParent() {
		return parent.get();
	}
}
