// Facade: the name the extraction stream gives okhttp3.internal.connection.RealCall; the class is I6.j_2.
package httpcall

typealias CallImpl = I6.j_2
