// Stand-in for the Kotlin entry object com.google.firebase.ktx.Firebase, which the served
// firebase-common (23.x) no longer holds; it only carries the remoteConfig extension here.
package com.google.firebase.ktx

object Firebase
