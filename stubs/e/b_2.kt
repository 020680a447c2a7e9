// Type alias for R8's name of ActivityResultContracts.StartActivityForResult (e.b_2), for the Kotlin files that import it.
package e

typealias b_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
