// Facades: the names the DI code gives retrofit's kotlinx-serialization converter factory and its
// string serializer; the work is done by retrofit2.converter.kotlinx.serialization.
package converter

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class JsonFormat(val json: Json)

class JsonConverterFactory(mediaType: MediaType, format: JsonFormat) : Converter.Factory() {
    private val factory = format.json.asConverterFactory(mediaType)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
