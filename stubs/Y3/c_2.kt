// Type alias for R8's name of google-http-client's NetHttpTransport (Y3.c_2), for the Kotlin files that import it.
package Y3

typealias c_2 = com.google.api.client.http.javanet.NetHttpTransport
