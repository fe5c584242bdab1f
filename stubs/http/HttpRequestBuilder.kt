// Facade: http.HttpRequestBuilder is okhttp3.Request.Builder, written once as http.RequestBuilder.
package http

typealias HttpRequestBuilder = RequestBuilder
