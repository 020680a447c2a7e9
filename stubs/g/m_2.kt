// Type alias for R8's name of androidx.appcompat.app.AppCompatActivity (g.m_2), for the Kotlin files that import it.
package g

typealias m_2 = androidx.appcompat.app.AppCompatActivity
