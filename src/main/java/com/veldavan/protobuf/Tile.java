/*
 * Models a tile as an immutable protobuf message tree and converts it to and from bytes: a Tile
 * holds Layers, each Layer holds Features plus its own keys and Values lists, and each Feature
 * carries an optional id and type plus two packed lists of unsigned 32-bit numbers. Each message
 * type pairs with a mutable Builder used to assemble it and a ProtoAdapter that decodes, encodes,
 * sizes and redacts it. Decoding runs top-down on one shared ProtoReader: ProtoAdapter_Tile calls
 * Layer.ADAPTER, which calls Feature.ADAPTER and Value.ADAPTER, and each level fills its Builder
 * before calling build. Unrecognised tags are kept as raw unknown fields and written back after
 * the known fields, so bytes survive a decode and re-encode.
 */
package com.veldavan.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Vector tile made of layers.
 * All positions are with respect to a tile, which is normally 4096 units wide/high.
 */
public final class Tile extends Message<Tile, Tile.Builder> {
  public static final ProtoAdapter<Tile> ADAPTER = new ProtoAdapter_Tile();

  /**
   * Fixed Java serialization version; changing it makes previously serialized instances
   * unreadable.
   */
  public static final long serialVersionUID = 0L;

  /**
   * Each layer is its own tag-3 field on the wire; decoding appends layers in the order they
   * arrive, so list order matches byte order.
   */
  @WireField(
      tag = 3,
      adapter = "com.veldavan.protobuf.Tile$Layer#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Layer> layers;

  /**
   * Shortcut for a tile with no preserved unknown bytes.
   */
  public Tile(List<Layer> layers) {
    this(layers, ByteString.EMPTY);
  }

  public Tile(List<Layer> layers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy so later edits to the caller's list, often a Builder's list,
    // cannot change this message; a null list is rejected with an error naming "layers".
    this.layers = Internal.immutableCopyOf("layers", layers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies into a fresh mutable list so the builder can be edited without touching this
    // immutable message.
    builder.layers = Internal.copyOf("layers", layers);
    // Carries the preserved unknown bytes over, so newBuilder().build() gives back an equal tile.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tile)) return false;
    Tile o = (Tile) other;
    // Unknown bytes take part in equality: two tiles with the same layers but different preserved
    // unknown fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && layers.equals(o.layers);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a tile
    // whose real hash is 0 simply recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + layers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part is written with a leading ", " so the first one can be swapped for the header
    // below.
    if (!layers.isEmpty()) builder.append(", layers=").append(layers);
    // Replaces the first two characters with "Tile{"; with no layers the buffer is empty, replace
    // clamps its end to the length, and the result is "Tile{}".
    return builder.replace(0, 2, "Tile{").append('}').toString();
  }

  /**
   * Mutable staging object; nothing is checked or copied until build.
   */
  public static final class Builder extends Message.Builder<Tile, Builder> {
    public List<Layer> layers;

    public Builder() {
      // Starts with an empty mutable list so decode can add layers directly without calling
      // layers().
      layers = Internal.newMutableList();
    }

    /**
     * Rejects null elements, then keeps the caller's list itself rather than a copy, so changes
     * the caller makes before build still show up in the built tile.
     */
    public Builder layers(List<Layer> layers) {
      Internal.checkElementsNotNull(layers);
      this.layers = layers;
      return this;
    }

    @Override
    public Tile build() {
      // The constructor takes the immutable copy, so the builder can keep being edited after this
      // call without affecting the returned tile.
      return new Tile(layers, super.buildUnknownFields());
    }
  }

  /**
   * Numbers 0 to 3 are what appears on the wire; the constant order and the numbers are
   * independent, and only the numbers matter to encoding.
   */
  @SuppressWarnings("StringEquality")
  public static enum GeomType implements WireEnum {
    UNKNOWN(0),
    POINT(1),
    LINESTRING(2),
    POLYGON(3);

    /**
     * The enum adapter finds each constant through fromValue; a null from fromValue surfaces as
     * EnumConstantNotFoundException, which Feature decoding catches.
     */
    public static final ProtoAdapter<GeomType> ADAPTER = ProtoAdapter.newEnumAdapter(GeomType.class);

    public final int value;

    private GeomType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static GeomType fromValue(int value) {
      // Example: 2 gives LINESTRING, while 7 or any negative number gives null rather than
      // throwing.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return POINT;
        case 2: return LINESTRING;
        case 3: return POLYGON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Feature message: every field is optional, and an absent scalar stays null rather than taking
   * its default.
   */
  public static final class Feature extends Message<Feature, Feature.Builder> {
    public static final ProtoAdapter<Feature> ADAPTER = new ProtoAdapter_Feature();

    public static final long serialVersionUID = 0L;

    /**
     * Neither default is applied by decode or build; a Feature read without tag 1 or tag 3 has
     * null there, and callers must apply these constants themselves.
     */
    public static final Long DEFAULT_ID = 0L;

    public static final GeomType DEFAULT_TYPE = GeomType.UNKNOWN;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long id;

    /**
     * Packed on output; on input the reader hands over packed and unpacked forms alike one element
     * at a time. UINT32 maps onto Java int, so a stored 4294967295 reads back as -1.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.PACKED
    )
    public final List<Integer> tags;

    @WireField(
        tag = 3,
        adapter = "com.veldavan.protobuf.Tile$GeomType#ADAPTER"
    )
    public final GeomType type;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.PACKED
    )
    public final List<Integer> geometry;

    public Feature(Long id, List<Integer> tags, GeomType type, List<Integer> geometry) {
      this(id, tags, type, geometry, ByteString.EMPTY);
    }

    /**
     * id and type are kept as given, null meaning absent; only the two lists are copied and
     * null-checked.
     */
    public Feature(Long id, List<Integer> tags, GeomType type, List<Integer> geometry,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.tags = Internal.immutableCopyOf("tags", tags);
      this.type = type;
      this.geometry = Internal.immutableCopyOf("geometry", geometry);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      builder.tags = Internal.copyOf("tags", tags);
      builder.type = type;
      // Both lists are copied into mutable lists so the builder can append without mutating this
      // message.
      builder.geometry = Internal.copyOf("geometry", geometry);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Feature)) return false;
      Feature o = (Feature) other;
      // Internal.equals treats two nulls as equal, which the nullable id and type need; the lists
      // are never null after construction.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(id, o.id)
          && tags.equals(o.tags)
          && Internal.equals(type, o.type)
          && geometry.equals(o.geometry);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Null optional fields contribute 0, so a feature with no id hashes the same as one whose
        // id hash happens to be 0, all else equal.
        result = result * 37 + (id != null ? id.hashCode() : 0);
        result = result * 37 + tags.hashCode();
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + geometry.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null scalars and empty lists are left out, so a feature with nothing set prints as
      // "Feature{}".
      if (id != null) builder.append(", id=").append(id);
      if (!tags.isEmpty()) builder.append(", tags=").append(tags);
      if (type != null) builder.append(", type=").append(type);
      if (!geometry.isEmpty()) builder.append(", geometry=").append(geometry);
      return builder.replace(0, 2, "Feature{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Feature, Builder> {
      public Long id;

      public List<Integer> tags;

      public GeomType type;

      public List<Integer> geometry;

      public Builder() {
        // Both lists start empty and non-null so decode can add one element per tag directly.
        tags = Internal.newMutableList();
        geometry = Internal.newMutableList();
      }

      public Builder id(Long id) {
        this.id = id;
        return this;
      }

      /**
       * Replaces the whole list rather than appending to it; decode instead adds to the existing
       * list element by element.
       */
      public Builder tags(List<Integer> tags) {
        Internal.checkElementsNotNull(tags);
        this.tags = tags;
        return this;
      }

      public Builder type(GeomType type) {
        this.type = type;
        return this;
      }

      public Builder geometry(List<Integer> geometry) {
        Internal.checkElementsNotNull(geometry);
        this.geometry = geometry;
        return this;
      }

      @Override
      public Feature build() {
        // No field is required, so build never fails for missing values.
        return new Feature(id, tags, type, geometry, super.buildUnknownFields());
      }
    }

    @SuppressWarnings("StringEquality")
    public static final class ProtoAdapter_Feature extends ProtoAdapter<Feature> {
      public ProtoAdapter_Feature() {
        // LENGTH_DELIMITED because a Feature is always embedded inside a Layer with a byte-length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Feature.class);
      }

      @Override
      public Feature decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token scopes reading to this message's bytes; endMessage must receive this same
        // token after nextTag returns -1, or nested reads go out of step.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 repeats in the input, each occurrence overwrites the last, so the final one
            // wins.
            case 1: builder.id(ProtoAdapter.UINT64.decode(reader)); break;
            // Called once per element for both packed and unpacked input, so a packed run of five
            // numbers runs this case five times.
            case 2: builder.tags.add(ProtoAdapter.UINT32.decode(reader)); break;
            case 3: {
              try {
                builder.type(GeomType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognised enum number is not dropped: type stays null and the number is
                // kept as an unknown varint under tag 3. Example: 9 gives type null plus unknown
                // field (3, 9), which encode writes back.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: builder.geometry.add(ProtoAdapter.UINT32.decode(reader)); break;
            default: {
              // Reads the value in its raw wire form so it can be stored and later re-emitted byte
              // for byte.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public void encode(ProtoWriter writer, Feature value) throws IOException {
        // Only null is skipped, so an explicitly set id of 0 is still written.
        if (value.id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id);
        // An empty list writes no bytes; a non-empty list becomes a single tag-2 field holding all
        // elements.
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 2, value.tags);
        if (value.type != null) GeomType.ADAPTER.encodeWithTag(writer, 3, value.type);
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 4, value.geometry);
        // Unknown fields are always appended after the known ones, so their original position
        // among known fields is not kept.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(Feature value) {
        // Must add up to exactly what encode writes, since the enclosing Layer uses this number as
        // the Feature's length prefix; any change to encode needs the matching change here.
        return (value.id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id) : 0)
            + ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(2, value.tags)
            + (value.type != null ? GeomType.ADAPTER.encodedSizeWithTag(3, value.type) : 0)
            + ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(4, value.geometry)
            + value.unknownFields().size();
      }

      @Override
      public Feature redact(Feature value) {
        // No Feature field is marked redacted, so redaction only strips unknown fields and keeps
        // every known value.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Layer message: version and name are required, the rest are optional or repeated.
   */
  public static final class Layer extends Message<Layer, Layer.Builder> {
    public static final ProtoAdapter<Layer> ADAPTER = new ProtoAdapter_Layer();

    public static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by decode or build; a Layer read without tag 5 has a null
     * extent, not 4096.
     */
    public static final Integer DEFAULT_VERSION = 1;

    public static final String DEFAULT_NAME = "";

    public static final Integer DEFAULT_EXTENT = 4096;

    /**
     * Although its tag is the highest, encode writes version first; build refuses a layer without
     * it.
     */
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer version;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String name;

    /**
     * Actual features
     */
    @WireField(
        tag = 2,
        adapter = "com.veldavan.protobuf.Tile$Feature#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Feature> features;

    /**
     * Strings and messages cannot be packed, so each key and each value is its own field on the
     * wire, read back in arrival order.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> keys;

    @WireField(
        tag = 4,
        adapter = "com.veldavan.protobuf.Tile$Value#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Value> values;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer extent;

    public Layer(Integer version, String name, List<Feature> features, List<String> keys,
        List<Value> values, Integer extent) {
      this(version, name, features, keys, values, extent, ByteString.EMPTY);
    }

    /**
     * This constructor does not check version and name for null; equals, hashCode, toString-free
     * paths and encode dereference them, so direct callers must pass both.
     */
    public Layer(Integer version, String name, List<Feature> features, List<String> keys,
        List<Value> values, Integer extent, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.version = version;
      this.name = name;
      this.features = Internal.immutableCopyOf("features", features);
      this.keys = Internal.immutableCopyOf("keys", keys);
      this.values = Internal.immutableCopyOf("values", values);
      this.extent = extent;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // Required fields are copied as they are, so a builder made from a valid Layer builds again
      // without error.
      builder.version = version;
      builder.name = name;
      builder.features = Internal.copyOf("features", features);
      builder.keys = Internal.copyOf("keys", keys);
      builder.values = Internal.copyOf("values", values);
      builder.extent = extent;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Layer)) return false;
      Layer o = (Layer) other;
      // version and name are compared with plain equals, which relies on both being non-null as
      // build guarantees.
      return unknownFields().equals(o.unknownFields())
          && version.equals(o.version)
          && name.equals(o.name)
          && features.equals(o.features)
          && keys.equals(o.keys)
          && values.equals(o.values)
          && Internal.equals(extent, o.extent);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + version.hashCode();
        result = result * 37 + name.hashCode();
        result = result * 37 + features.hashCode();
        result = result * 37 + keys.hashCode();
        result = result * 37 + values.hashCode();
        result = result * 37 + (extent != null ? extent.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Required fields are printed even when empty, so a layer always shows version and name.
      builder.append(", version=").append(version);
      builder.append(", name=").append(name);
      if (!features.isEmpty()) builder.append(", features=").append(features);
      if (!keys.isEmpty()) builder.append(", keys=").append(keys);
      if (!values.isEmpty()) builder.append(", values=").append(values);
      if (extent != null) builder.append(", extent=").append(extent);
      return builder.replace(0, 2, "Layer{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Layer, Builder> {
      /**
       * version and name stay null until set, which is how build detects that they are missing.
       */
      public Integer version;

      public String name;

      public List<Feature> features;

      public List<String> keys;

      public List<Value> values;

      public Integer extent;

      /**
       * Only the lists are initialised; scalar fields start null.
       */
      public Builder() {
        features = Internal.newMutableList();
        keys = Internal.newMutableList();
        values = Internal.newMutableList();
      }

      public Builder version(Integer version) {
        this.version = version;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder features(List<Feature> features) {
        Internal.checkElementsNotNull(features);
        this.features = features;
        return this;
      }

      public Builder keys(List<String> keys) {
        Internal.checkElementsNotNull(keys);
        this.keys = keys;
        return this;
      }

      public Builder values(List<Value> values) {
        Internal.checkElementsNotNull(values);
        this.values = values;
        return this;
      }

      /**
       * Null clears extent, and encode then omits tag 5 entirely.
       */
      public Builder extent(Integer extent) {
        this.extent = extent;
        return this;
      }

      @Override
      public Layer build() {
        // Read into locals once so the null check and the constructor call see the same values.
        Integer version = this.version;
        String name = this.name;
        if (version == null
            || name == null) {
          // Throws with a message naming each missing field; a decoded layer lacking tag 15 or tag
          // 1 fails here, which aborts decoding of the whole tile.
          throw Internal.missingRequiredFields(version, "version", name, "name");
        }
        return new Layer(version, name, features, keys, values, extent, super.buildUnknownFields());
      }
    }

    @SuppressWarnings("StringEquality")
    public static final class ProtoAdapter_Layer extends ProtoAdapter<Layer> {
      public ProtoAdapter_Layer() {
        super(FieldEncoding.LENGTH_DELIMITED, Layer.class);
      }

      @Override
      public Layer decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 15: builder.version(ProtoAdapter.UINT32.decode(reader)); break;
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // Decodes the nested feature from the same reader; its own beginMessage and endMessage
            // pair confines it to that feature's bytes.
            case 2: builder.features.add(Feature.ADAPTER.decode(reader)); break;
            case 3: builder.keys.add(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.values.add(Value.ADAPTER.decode(reader)); break;
            case 5: builder.extent(ProtoAdapter.UINT32.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public void encode(ProtoWriter writer, Layer value) throws IOException {
        // Written unconditionally because build and the constructor contract keep version and name
        // non-null.
        ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.version);
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        // Each list element becomes a separate field with that tag; an empty list writes nothing.
        Feature.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.features);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.keys);
        Value.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.values);
        if (value.extent != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.extent);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(Layer value) {
        // Mirrors encode term for term; the Tile adapter uses this sum as the layer's length
        // prefix.
        return ProtoAdapter.UINT32.encodedSizeWithTag(15, value.version)
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + Feature.ADAPTER.asRepeated().encodedSizeWithTag(2, value.features)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.keys)
            + Value.ADAPTER.asRepeated().encodedSizeWithTag(4, value.values)
            + (value.extent != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.extent) : 0)
            + value.unknownFields().size();
      }

      @Override
      public Layer redact(Layer value) {
        // newBuilder gives mutable copies of the lists, so redacting their elements below leaves
        // the original Layer untouched.
        Builder builder = value.newBuilder();
        // Replaces each feature and value in the builder's list with its redacted form, which
        // strips their unknown fields too.
        Internal.redactElements(builder.features, Feature.ADAPTER);
        Internal.redactElements(builder.values, Value.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Value message: seven optional typed slots, each null when absent; nothing stops several being
   * set, and encode writes every non-null one.
   */
  public static final class Value extends Message<Value, Value.Builder> {
    public static final ProtoAdapter<Value> ADAPTER = new ProtoAdapter_Value();

    public static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied when decoding; an absent slot stays null, which keeps "not
     * set" distinct from "set to the default".
     */
    public static final String DEFAULT_STRING_VALUE = "";

    public static final Float DEFAULT_FLOAT_VALUE = 0F;

    public static final Double DEFAULT_DOUBLE_VALUE = 0D;

    public static final Long DEFAULT_INT_VALUE = 0L;

    public static final Long DEFAULT_UINT_VALUE = 0L;

    public static final Long DEFAULT_SINT_VALUE = 0L;

    public static final Boolean DEFAULT_BOOL_VALUE = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String string_value;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float float_value;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double double_value;

    /**
     * The three Long slots differ only in wire form: INT64 writes -1 as a ten-byte varint, SINT64
     * zigzags -1 to 1 and writes one byte, and UINT64 reads values above Long.MAX_VALUE back as
     * negative longs.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long int_value;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long uint_value;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#SINT64"
    )
    public final Long sint_value;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bool_value;

    public Value(String string_value, Float float_value, Double double_value, Long int_value,
        Long uint_value, Long sint_value, Boolean bool_value) {
      this(string_value, float_value, double_value, int_value, uint_value, sint_value, bool_value, ByteString.EMPTY);
    }

    /**
     * All slots are stored as given; no null checks because every field is optional.
     */
    public Value(String string_value, Float float_value, Double double_value, Long int_value,
        Long uint_value, Long sint_value, Boolean bool_value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.string_value = string_value;
      this.float_value = float_value;
      this.double_value = double_value;
      this.int_value = int_value;
      this.uint_value = uint_value;
      this.sint_value = sint_value;
      this.bool_value = bool_value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.string_value = string_value;
      builder.float_value = float_value;
      builder.double_value = double_value;
      builder.int_value = int_value;
      builder.uint_value = uint_value;
      builder.sint_value = sint_value;
      builder.bool_value = bool_value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Value)) return false;
      Value o = (Value) other;
      // Float and Double compare with their equals methods, so NaN equals NaN while 0.0 and -0.0
      // are unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(string_value, o.string_value)
          && Internal.equals(float_value, o.float_value)
          && Internal.equals(double_value, o.double_value)
          && Internal.equals(int_value, o.int_value)
          && Internal.equals(uint_value, o.uint_value)
          && Internal.equals(sint_value, o.sint_value)
          && Internal.equals(bool_value, o.bool_value);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
        result = result * 37 + (float_value != null ? float_value.hashCode() : 0);
        result = result * 37 + (double_value != null ? double_value.hashCode() : 0);
        result = result * 37 + (int_value != null ? int_value.hashCode() : 0);
        result = result * 37 + (uint_value != null ? uint_value.hashCode() : 0);
        result = result * 37 + (sint_value != null ? sint_value.hashCode() : 0);
        // Each null slot adds 0 before the next multiply by 37, so the slot order affects the
        // hash.
        result = result * 37 + (bool_value != null ? bool_value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only non-null slots print, so a value with nothing set prints as "Value{}".
      if (string_value != null) builder.append(", string_value=").append(string_value);
      if (float_value != null) builder.append(", float_value=").append(float_value);
      if (double_value != null) builder.append(", double_value=").append(double_value);
      if (int_value != null) builder.append(", int_value=").append(int_value);
      if (uint_value != null) builder.append(", uint_value=").append(uint_value);
      if (sint_value != null) builder.append(", sint_value=").append(sint_value);
      if (bool_value != null) builder.append(", bool_value=").append(bool_value);
      return builder.replace(0, 2, "Value{").append('}').toString();
    }

    /**
     * No constructor is needed since every slot starts null and there are no lists.
     */
    public static final class Builder extends Message.Builder<Value, Builder> {
      public String string_value;

      public Float float_value;

      public Double double_value;

      public Long int_value;

      public Long uint_value;

      public Long sint_value;

      public Boolean bool_value;

      public Builder string_value(String string_value) {
        this.string_value = string_value;
        return this;
      }

      public Builder float_value(Float float_value) {
        this.float_value = float_value;
        return this;
      }

      public Builder double_value(Double double_value) {
        this.double_value = double_value;
        return this;
      }

      public Builder int_value(Long int_value) {
        this.int_value = int_value;
        return this;
      }

      public Builder uint_value(Long uint_value) {
        this.uint_value = uint_value;
        return this;
      }

      public Builder sint_value(Long sint_value) {
        this.sint_value = sint_value;
        return this;
      }

      public Builder bool_value(Boolean bool_value) {
        this.bool_value = bool_value;
        return this;
      }

      @Override
      public Value build() {
        // Never fails, because no slot is required.
        return new Value(string_value, float_value, double_value, int_value, uint_value, sint_value, bool_value, super.buildUnknownFields());
      }
    }

    @SuppressWarnings("StringEquality")
    public static final class ProtoAdapter_Value extends ProtoAdapter<Value> {
      public ProtoAdapter_Value() {
        super(FieldEncoding.LENGTH_DELIMITED, Value.class);
      }

      @Override
      public Value decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence in the input
            // wins.
            case 1: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.float_value(ProtoAdapter.FLOAT.decode(reader)); break;
            case 3: builder.double_value(ProtoAdapter.DOUBLE.decode(reader)); break;
            case 4: builder.int_value(ProtoAdapter.INT64.decode(reader)); break;
            case 5: builder.uint_value(ProtoAdapter.UINT64.decode(reader)); break;
            case 6: builder.sint_value(ProtoAdapter.SINT64.decode(reader)); break;
            case 7: builder.bool_value(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public void encode(ProtoWriter writer, Value value) throws IOException {
        // Only null is skipped; an explicitly set empty string or false is still written.
        if (value.string_value != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value);
        if (value.float_value != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.float_value);
        if (value.double_value != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.double_value);
        if (value.int_value != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.int_value);
        if (value.uint_value != null) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.uint_value);
        if (value.sint_value != null) ProtoAdapter.SINT64.encodeWithTag(writer, 6, value.sint_value);
        if (value.bool_value != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.bool_value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(Value value) {
        // Mirrors encode term for term; Layer adds this number as each Value's length prefix.
        return (value.string_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.string_value) : 0)
            + (value.float_value != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.float_value) : 0)
            + (value.double_value != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.double_value) : 0)
            + (value.int_value != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.int_value) : 0)
            + (value.uint_value != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.uint_value) : 0)
            + (value.sint_value != null ? ProtoAdapter.SINT64.encodedSizeWithTag(6, value.sint_value) : 0)
            + (value.bool_value != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.bool_value) : 0)
            + value.unknownFields().size();
      }

      @Override
      public Value redact(Value value) {
        // Only unknown fields are removed; every typed slot is kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  @SuppressWarnings("StringEquality")
  public static final class ProtoAdapter_Tile extends ProtoAdapter<Tile> {
    public ProtoAdapter_Tile() {
      // LENGTH_DELIMITED, so a Tile can itself be nested or length-prefixed like the other
      // messages.
      super(FieldEncoding.LENGTH_DELIMITED, Tile.class);
    }

    @Override
    public Tile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-3 field decodes as one Layer and is appended; the Layer's required-field
          // check runs inside this call.
          case 3: builder.layers.add(Layer.ADAPTER.decode(reader)); break;
          default: {
            // Unknown top-level tags are kept, so a tile with extra fields re-encodes with those
            // bytes intact.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Tile value) throws IOException {
      // Writes one tag-3 field per layer in list order, each with a length prefix taken from
      // Layer.encodedSize.
      Layer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.layers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Tile value) {
      // Must match encode exactly; the writer relies on it wherever a length prefix for a whole
      // tile is needed.
      return Layer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.layers)
          + value.unknownFields().size();
    }

    @Override
    public Tile redact(Tile value) {
      Builder builder = value.newBuilder();
      // Redacts each layer in the builder's copied list, which in turn redacts every feature and
      // value, so unknown fields are stripped at every level.
      Internal.redactElements(builder.layers, Layer.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
