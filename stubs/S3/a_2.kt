// Type alias for R8's name of google-http-client-gson's GsonFactory (S3.a_2), for the Kotlin files that import it.
package S3

typealias a_2 = com.google.api.client.json.gson.GsonFactory
