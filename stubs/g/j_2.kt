// Type alias for R8's name of androidx.appcompat.app.AlertDialog (g.j_2), for the Kotlin files that import it.
package g

typealias j_2 = androidx.appcompat.app.AlertDialog
