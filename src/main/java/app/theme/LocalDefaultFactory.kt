/*
 * Maps an integer id to a default value through one when expression, so one function class can
 * serve as many default providers. Some ids return theme or markdown defaults, several throw for
 * values that must be provided, 19 to 26 build enum serializers, and 28 and all others build HTTP
 * clients.
 */
package app.theme

import androidx.lifecycle.ViewModelStore
import app.blocks.MarkerBlock
import app.document.AIChatRole
import app.document.AIChatSourceType
import com.selrivel.deal.data.model.TaskItem as AgendaItem
import app.document.CalloutTone
import com.selrivel.deal.data.model.ChipItem
import app.document.MembershipTier
import app.document.SectionRenderKind
import app.document.TranscriptionStatus
import app.functions.LambdaFunction
import app.markdown.MarkdownAnnotatorConfig
import app.markdown.MarkdownSpansConfig
import app.nav.SavedStateViewModel
import app.network.HttpClient
import app.network.HttpClientBuilder
import app.network.util.Durations
import http.pingInterval
import app.serialization.EnumSerializers
import app.state.ToggleFlag
import app.text.SpanUtils
import app.viewmodel.InitializerBuilder
import java.util.concurrent.TimeUnit

/** Default value factories for composition locals, view models, serializers and HTTP clients, chosen by [id]. */
class LocalDefaultFactory(val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Ids outside 0..28, including negatives, reach the else branch and get the streaming
        // client rather than an error.
        when (id) {
            0 -> return DefaultDealColors
            1 -> return DefaultDealSpacing
            2 -> return DefaultDealTypography
            // The throwing branches make a missing value fail where its default is requested,
            // instead of yielding a placeholder.
            3 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            4 -> return MarkerBlock(0)
            5 -> return MarkdownAnnotatorConfig(null, ToggleFlag(false))
            6 -> return MarkdownSpansConfig(null)
            7 -> return SpanUtils.markdownComponents()
            8 -> throw IllegalStateException("No local MarkdownAnimations")
            9 -> return MarkerBlock(1)
            10 -> throw IllegalStateException("CompositionLocal ReferenceLinkHandler not present")
            11 -> throw IllegalStateException("No local MarkdownColors")
            12 -> throw IllegalStateException("No local MarkdownTypography")
            13 -> throw IllegalStateException("No local Padding")
            14 -> throw IllegalStateException("No local MarkdownDimens")
            15 -> throw IllegalStateException("No local ImageTransformer")
            // This is the only branch that returns null, so callers of id 16 must allow a null
            // result.
            16 -> return null
            // A new store is constructed on each call, so separate requests never share one.
            17 -> return ViewModelStore()
            18 -> {
                // The SavedStateViewModel initializer is registered before build is called, so the
                // built value includes it.
                val builder = InitializerBuilder(0)
                builder.addInitializer(SavedStateViewModel::class, LambdaFunction(29))
                return builder.build()
            }
            // Each serializer pairs a fixed name string with its enum's full values array; new
            // constants are picked up automatically, but the name is only changed by hand.
            19 -> return EnumSerializers.create("com.selrivel.deal.data.model.AIChatRole", AIChatRole.values())
            20 -> return EnumSerializers.create("com.selrivel.deal.data.model.AIChatSourceType", AIChatSourceType.values())
            21 -> return EnumSerializers.create("com.selrivel.deal.data.model.AgendaItem.Priority", AgendaItem.Priority.values())
            22 -> return EnumSerializers.create("com.selrivel.deal.data.model.CalloutTone", CalloutTone.values())
            23 -> return EnumSerializers.create("com.selrivel.deal.data.model.ChipItem.ChipStatus", ChipItem.ChipStatus.values())
            24 -> return EnumSerializers.create("com.selrivel.deal.data.model.MembershipTier", MembershipTier.values())
            25 -> return EnumSerializers.create("com.selrivel.deal.data.model.SectionRenderKind", SectionRenderKind.values())
            26 -> return EnumSerializers.create("com.selrivel.deal.data.model.TranscriptionStatus", TranscriptionStatus.values())
            27 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            28 -> {
                val builder = HttpClientBuilder()
                val unit = TimeUnit.SECONDS
                // Connect and write limits use seconds (15 s, 120 s) while the read limit uses
                // minutes, so 15 here allows 900 seconds of silence.
                builder.connectTimeout(15L, unit)
                builder.readTimeout(15L, TimeUnit.MINUTES)
                builder.writeTimeout(120L, unit)
                return HttpClient(builder)
            }
            else -> {
                // Streaming client: no read timeout, periodic pings keep the connection alive.
                val builder = HttpClientBuilder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(15L, unit)
                builder.readTimeout(0L, TimeUnit.MILLISECONDS)
                // The 30-second interval reuses the seconds unit from the connect timeout and is
                // passed through Durations.check with its name before being set.
                builder.pingInterval = Durations.check("interval", 30L, unit)
                return HttpClient(builder)
            }
        }
    }
}
