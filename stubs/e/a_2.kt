// Type alias for R8's name of ActivityResultContracts.RequestMultiplePermissions (e.a_2), for the Kotlin files that import it.
package e

typealias a_2 = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
