/*
 * Declares no members, so it currently holds no switches.
 */
package com.pelranex.common.helper

object DevFeatureSwitches
