/*
 * Exposes users as a Reactive Streams publisher of immutable User snapshots.
 */
package com.pelranex.common.user

import org.reactivestreams.Publisher

interface UserRepository {
  fun user(): Publisher<User>
}
