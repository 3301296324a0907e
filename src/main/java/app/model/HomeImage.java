/*
 * Pairs an optional card image URL with an optional key and converts it to and from
 * kotlinx.serialization formats. Serializer.deserialize reads the two elements either in order or
 * by index, records which arrived in a bit mask, and hands that mask to the mask constructor;
 * serialize delegates to writeSelf. Companion.fromQuoValue builds instances from a QuoValue, and
 * matchesQuoValue later checks a QuoValue against the stored key, so both compare the QuoValue
 * kanri code. Both fields are final and may be null.
 */
package app.model;

import app.serializer.URLSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

public final class HomeImage {


    public static final Companion Companion = new Companion(null);

    /**
     * Null when absent from the serialized input or when built without a URL.
     */
    private final URL url;

    private final String key;

    // Bits of the mask tell which properties were present in the serialized form.
    public HomeImage(int self, URL url, String key, SerializationConstructorMarker serializationConstructorMarker) {
        // Absent properties default to null. Example: a mask of 2 (only key seen) leaves url null
        // and keeps key.
        if ((self & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((self & 2) == 0) {
            this.key = null;
        } else {
            this.key = key;
        }
    }

    /**
     * Writes each property only when it is non-null or the encoder asks for defaults. A null value
     * with defaults off is omitted, and deserialize reads it back as null because both elements
     * are optional.
     */
    public static final void writeSelf(HomeImage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, URLSerializer.INSTANCE, self.url);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.key != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.key);
        }
    }

    public final URL getUrl() {
        return this.url;
    }

    public final boolean isComplete() {
        // True only when both url and key are non-null.
        return (this.url == null || this.key == null) ? false : true;
    }

    public final boolean matchesQuoValue(QuoValue quoValue) {
        Intrinsics.checkNotNullParameter(quoValue, "quoValue");
        // Requires both fields, so an instance with a null url never matches, even if its key
        // equals the kanri code.
        return isComplete() && Intrinsics.areEqual(quoValue.getKanriCode(), this.key);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeImage)) {
            return false;
        }
        HomeImage homeImage = (HomeImage) other;
        if (!Intrinsics.areEqual(this.url, homeImage.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, homeImage.key);
    }

    @Override
    public int hashCode() {
        URL url = this.url;
        // Null fields hash as 0, and the 31 multiplier combines url then key, the same fields
        // equals compares.
        int hashCode = (url == null ? 0 : url.hashCode()) * 31;
        String str = this.key;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "HomeImage(url=" + this.url + ", key=" + this.key + ')';
    }

    public HomeImage(URL url, String key) {
        this.url = url;
        this.key = key;
    }

    // Bits of the mask select the default (null) for the matching argument.
    public HomeImage(URL url, String key, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? null : key);
    }

    /**
     * Singleton serializer used by formats through Companion.serializer; it reads and writes the
     * two nullable elements url (index 0) and key (index 1).
     */
    public static final class Serializer implements GeneratedSerializer<HomeImage> {
        public static final Serializer INSTANCE = new Serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Serial name, owning serializer and element count 2. Each addElement marks its
            // element optional (true), so input lacking url or key still decodes.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jp.calterio.android.quocardpay.domain.model.HomeImage", INSTANCE, 2);
            generatedDescriptor.addElement("url", true);
            generatedDescriptor.addElement("key", true);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both child serializers are wrapped as nullable, matching the nullable element reads
            // and writes in deserialize and writeSelf.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(URLSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public HomeImage deserialize(Decoder decoder) {
            Object url;
            Object key;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode decodes both elements in order and marks both as seen (mask 3 = bits
            // 1 and 2).
            if (compositeDecoder.decodeSequentially()) {
                url = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, URLSerializer.INSTANCE, null);
                key = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                seen1 = 3;
            } else {
                Object decodedUrl = null;
                Object decodedKey = null;
                boolean decode_inner_element_index_loop = true;
                int seen0 = 0;
                while (decode_inner_element_index_loop) {
                    // Index -1 ends the structure, and indexes 0 and 1 set bits 1 and 2. Example:
                    // input holding only key yields mask 2, so the constructor keeps key and sets
                    // url null.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            decode_inner_element_index_loop = false;
                            break;
                        case 0:
                            decodedUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, URLSerializer.INSTANCE, decodedUrl);
                            seen0 |= 1;
                            break;
                        case 1:
                            decodedKey = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, decodedKey);
                            seen0 |= 2;
                            break;
                        default:
                            // Any other index throws UnknownFieldException, which stops decoding.
                            throw new UnknownFieldException(index);
                    }
                }
                Object lastUrl = decodedUrl;
                key = decodedKey;
                url = lastUrl;
                seen1 = seen0;
            }
            // endStructure follows the last element read and comes before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            // The null argument fills the SerializationConstructorMarker parameter, which selects
            // the mask constructor.
            return new HomeImage(seen1, (URL) url, (String) key, null);
        }

        @Override
        public void serialize(Encoder encoder, HomeImage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            HomeImage.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Entry point for formats; it returns the shared Serializer singleton.
         */
        public final KSerializer<HomeImage> serializer() {
            return Serializer.INSTANCE;
        }

        public final HomeImage fromQuoValue(QuoValue quoValue) {
            Intrinsics.checkNotNullParameter(quoValue, "quoValue");
            // Uses the card image URL as url and the kanri code as key, the same code that
            // matchesQuoValue compares.
            return new HomeImage(quoValue.getCardImageUrl(), quoValue.getKanriCode());
        }
    }
}
