/*
 * Declares one top-level string constant for use as a key.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils

const val IS_SINGLE_CALL = "is_single_call"
