// Facade: app.network.HttpClient / HttpClientBuilder are okhttp3.OkHttpClient and its Builder, the same facades as http.HttpClient / http.HttpClientBuilder.
package app.network

typealias HttpClient = http.HttpClient
typealias HttpClientBuilder = http.HttpClientBuilder
