/*
 * Converts SummaryCard values to and from a flat JSON object whose type key picks the branch, and
 * works only with Json encoders and decoders. serialize encodes a card through its branch's own
 * serializer, then adds the type tag. deserialize reads that tag and hands the whole object to the
 * matching branch serializer. Both directions use the private json instance. Unknown tags and
 * input that is not an object come back as a Markdown card.
 */
package app.document

import com.selrivel.deal.data.model.SummaryCard
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * 手写 SummaryCard 序列化器。
 *
 * 编码格式：扁平 JSON at top-level，用 `type` 字段区分分支；
 * 未知或缺失的 `type` 按 markdown 处理。
 */
object SummaryCardSerializer : KSerializer<SummaryCard> {

    // 用 "type" 作为扁平分支的判别字段。
    private val json = Json {
        // Branch serializers are called directly, not polymorphically, so this discriminator does
        // not add the tag; serialize writes it by hand.
        classDiscriminator = "type"
        // Needed on decode because the object handed to a branch still holds the type key, and may
        // hold other keys that the branch does not declare; without this, those keys would throw.
        ignoreUnknownKeys = true
    }

    /**
     * A sealed descriptor with no elements, because the real shape is written and read as a raw
     * JsonElement.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("SummaryCard", PolymorphicKind.SEALED) {}

    /**
     * Every branch must encode to a JSON object, or the cast below throws. For example, a branch
     * yielding {"a":1} is written as {"a":1,"type":value.type}.
     */
    override fun serialize(encoder: Encoder, value: SummaryCard) {
        // Any encoder that is not a Json encoder fails here with IllegalStateException.
        val jsonEncoder = encoder as? JsonEncoder
            ?: error("SummaryCard 仅支持 JSON 编码")
        // Write with the concrete serializer of each branch.
        val jsonElement: JsonElement = when (value) {
            is SummaryCard.Markdown -> json.encodeToJsonElement(SummaryCard.Markdown.serializer(), value)
            is SummaryCard.MetricGauge -> json.encodeToJsonElement(SummaryCard.MetricGauge.serializer(), value)
            is SummaryCard.EntityCard -> json.encodeToJsonElement(SummaryCard.EntityCard.serializer(), value)
            is SummaryCard.Letter -> json.encodeToJsonElement(SummaryCard.Letter.serializer(), value)
            is SummaryCard.Negotiation -> json.encodeToJsonElement(SummaryCard.Negotiation.serializer(), value)
            is SummaryCard.QaPair -> json.encodeToJsonElement(SummaryCard.QaPair.serializer(), value)
            is SummaryCard.TagCloud -> json.encodeToJsonElement(SummaryCard.TagCloud.serializer(), value)
            is SummaryCard.Persona -> json.encodeToJsonElement(SummaryCard.Persona.serializer(), value)
            is SummaryCard.Situation -> json.encodeToJsonElement(SummaryCard.Situation.serializer(), value)
            is SummaryCard.Intel -> json.encodeToJsonElement(SummaryCard.Intel.serializer(), value)
            is SummaryCard.Quote -> json.encodeToJsonElement(SummaryCard.Quote.serializer(), value)
            is SummaryCard.NextSteps -> json.encodeToJsonElement(SummaryCard.NextSteps.serializer(), value)
            is SummaryCard.Callout -> json.encodeToJsonElement(SummaryCard.Callout.serializer(), value)
            is SummaryCard.PriorityBoard -> json.encodeToJsonElement(SummaryCard.PriorityBoard.serializer(), value)
            is SummaryCard.StageTable -> json.encodeToJsonElement(SummaryCard.StageTable.serializer(), value)
            is SummaryCard.BulletHighlights -> json.encodeToJsonElement(SummaryCard.BulletHighlights.serializer(), value)
        }
        // Copy the fields and write the type tag explicitly.
        val obj = buildJsonObject {
            (jsonElement as JsonObject).forEach { (k, v) -> put(k, v) }
            // This is put after the copied fields, so it replaces any type key the branch wrote.
            // The value must match a tag in deserialize, or the card reads back as Markdown
            // holding the raw JSON.
            put("type", JsonPrimitive(value.type))
        }
        jsonEncoder.encodeJsonElement(obj)
    }

    override fun deserialize(decoder: Decoder): SummaryCard {
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("SummaryCard 仅支持 JSON 解码")
        // Null, arrays and bare primitives become an empty Markdown card instead of an error.
        val obj = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: return SummaryCard.Markdown("")
        // A missing type key or a JSON null defaults to markdown. A type holding an object or
        // array makes jsonPrimitive throw. An unknown tag such as "chart" gives a Markdown card
        // whose text is the whole object's JSON.
        val type = obj["type"]?.jsonPrimitive?.contentOrNull ?: "markdown"
        // Dispatch on the type tag.
        return when (type) {
            "markdown" -> json.decodeFromJsonElement(SummaryCard.Markdown.serializer(), obj)
            "metricGauge" -> json.decodeFromJsonElement(SummaryCard.MetricGauge.serializer(), obj)
            "entityCard" -> json.decodeFromJsonElement(SummaryCard.EntityCard.serializer(), obj)
            "letter" -> json.decodeFromJsonElement(SummaryCard.Letter.serializer(), obj)
            "negotiation" -> json.decodeFromJsonElement(SummaryCard.Negotiation.serializer(), obj)
            "qaPair" -> json.decodeFromJsonElement(SummaryCard.QaPair.serializer(), obj)
            "tagCloud" -> json.decodeFromJsonElement(SummaryCard.TagCloud.serializer(), obj)
            "persona" -> json.decodeFromJsonElement(SummaryCard.Persona.serializer(), obj)
            "situation" -> json.decodeFromJsonElement(SummaryCard.Situation.serializer(), obj)
            "intel" -> json.decodeFromJsonElement(SummaryCard.Intel.serializer(), obj)
            "quote" -> json.decodeFromJsonElement(SummaryCard.Quote.serializer(), obj)
            "nextSteps" -> json.decodeFromJsonElement(SummaryCard.NextSteps.serializer(), obj)
            "callout" -> json.decodeFromJsonElement(SummaryCard.Callout.serializer(), obj)
            "priorityBoard" -> json.decodeFromJsonElement(SummaryCard.PriorityBoard.serializer(), obj)
            "stageTable" -> json.decodeFromJsonElement(SummaryCard.StageTable.serializer(), obj)
            "bulletHighlights" -> json.decodeFromJsonElement(SummaryCard.BulletHighlights.serializer(), obj)
            else -> SummaryCard.Markdown(obj.toString())  // graceful fallback
        }
    }
}
