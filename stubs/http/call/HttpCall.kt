// Facade: http.call.HttpCall is okhttp3.internal.connection.RealCall, written once as call.HttpCall.
package http.call

typealias HttpCall = call.HttpCall
