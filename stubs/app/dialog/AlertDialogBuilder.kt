// Type alias for androidx.appcompat.app.AlertDialog under the name the code imports it by (app.dialog.AlertDialogBuilder).
package app.dialog

typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog
