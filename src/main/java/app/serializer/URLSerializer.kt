/*
 * Lets kotlinx.serialization read and write java.net.URL values as plain strings: serialize writes
 * the URL's toString text, and deserialize builds a URL from the decoded string.
 */
package app.serializer

import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a URL as its text.
 */
object URLSerializer : KSerializer<URL> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("URL", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: URL) = encoder.encodeString(value.toString())

    /**
     * A string that is not a well-formed URL makes the URL constructor throw
     * MalformedURLException, and deserialize does not catch it.
     */
    override fun deserialize(decoder: Decoder): URL = URL(decoder.decodeString())
}
