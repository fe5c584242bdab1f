// Facade: the name the sources give okhttp3.Request.Builder (url/header/addHeader/method/get/build as is).
package http;

public class RequestBuilder extends okhttp3.Request.Builder {
}
