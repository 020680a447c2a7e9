/*
 * Runs block on a preferences state as a resumable two-step state machine. h builds a fresh
 * instance through a, then starts o. o calls block and returns early on the suspended marker, then
 * marks the returned state as loaded.
 */
package datastore

import A6.p_2
import internal.coroutines.throwOnFailure

/**
 * Runs [block] on the given preferences and marks the returned state as loaded.
 */
class EditSuspendLambda(val block: p_2, completion: t6.e_2?) :
    v6.g_2(2, completion), p_2 {
    /**
     * Value 0 means block has not been called yet and 1 means block's result is awaited; any other
     * value makes o throw.
     */
    var label = 0
    var input: Any? = null

    override fun a(value: Any?, completion: t6.e_2): t6.e_2 {
        // A new instance per call keeps each run's input and label separate from this one.
        val l = EditSuspendLambda(block, completion)
        l.input = value
        return l
    }

    override fun h(p1: Any?, p2: Any?): Any? {
        return (a(p1 as PreferencesState, p2 as t6.e_2) as EditSuspendLambda).o(Unit)
    }

    override fun o(result: Any?): Any? {
        val suspended = u6.a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                outcome.throwOnFailure()
                val p = input as PreferencesState
                // Set before calling block, so a later resumption skips straight to checking the
                // result.
                label = 1
                outcome = block.h(p, this)
                if (outcome === suspended) return suspended
            }

            1 -> {
                outcome.throwOnFailure()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Assumes block returns a MutablePreferencesState; any other type throws
        // ClassCastException here.
        val g = outcome as PreferencesState
        (g as MutablePreferencesState).loaded.set(true)
        return g
    }
}
