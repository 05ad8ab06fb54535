/*
 * Exposes whether the user is logged in as an observable boolean.
 */
package com.pelranex.usecase.user;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface UserStatusUseCaseCore {
	SCRATCHObservable<Boolean> isLoggedIn();
}
