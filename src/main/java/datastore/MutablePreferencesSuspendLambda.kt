/*
 * Runs block on a copy of a preferences state, using the same two-step pattern as the loading
 * wrapper. On step 0, o copies the map into a new MutablePreferencesState created with false,
 * saves it in preferences and calls block. Block's own return value is discarded; the copy is what
 * o returns.
 */
package datastore

import A6.p_2
import internal.coroutines.throwOnFailure
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Copies the given preferences into a new mutable state and runs [block] on the copy.
 */
class MutablePreferencesSuspendLambda(val block: p_2, completion: t6.e_2?) :
        v6.g_2(2, completion), p_2 {
    var label = 0
    /**
     * Holds the original state before step 0 and the copy afterwards, so the copy outlives a
     * suspension.
     */
    var preferences: Any? = null

    override fun a(value: Any?, completion: t6.e_2): t6.e_2 {
        val l = MutablePreferencesSuspendLambda(
                block,
                completion
        )
        l.preferences = value
        return l
    }

    override fun h(p1: Any?, p2: Any?): Any? {
        return (a(p1 as PreferencesState, p2 as t6.e_2) as MutablePreferencesSuspendLambda).o(Unit)
    }

    override fun o(result: Any?): Any? {
        val suspended = u6.a_2.COROUTINE_SUSPENDED
        val mutablePreferences: MutablePreferencesState
        when (label) {
            0 -> {
                result.throwOnFailure()
                val orig = Collections.unmodifiableMap(
                        (preferences as MutablePreferencesState).preferencesMap
                )
                // The copy keeps insertion order and is a separate map: if block adds b=2 to a
                // copy of {a=1}, the result is {a=1, b=2} while the original stays {a=1}.
                val copy = LinkedHashMap(orig)
                mutablePreferences = MutablePreferencesState(
                        copy,
                        false
                )
                preferences = mutablePreferences
                label = 1
                if (block.h(mutablePreferences, this) === suspended) return suspended
            }

            1 -> {
                // Local variables do not survive a suspension, so the copy is read back from the
                // field.
                mutablePreferences = preferences as MutablePreferencesState
                result.throwOnFailure()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return mutablePreferences
    }
}
