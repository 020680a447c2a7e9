// Type alias for Kotlin's Ref.BooleanRef (R8's B6.n_2) under the name the code imports it by (app.state.DialogStateHolder).
package app.state

typealias DialogStateHolder = kotlin.jvm.internal.Ref.BooleanRef
