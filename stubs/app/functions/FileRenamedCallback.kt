// Type alias for the Kotlin function type the rename dialog calls back with the renamed file (app.functions.FileRenamedCallback).
package app.functions

typealias FileRenamedCallback = (Any?) -> Unit
