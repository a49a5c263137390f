package app.json.bind;

import app.json.DeserializationContext;
import app.json.JsonElement;
import app.json.JsonSerializer;
import app.json.SerializationContext;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.TypeDeserializer;
import app.json.TypeSerializer;
import app.json.internal.Streams;
import app.json.reflect.TypeToken;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;

/**
 * Uses the supplied serializer or deserializer when one is present. Otherwise it falls back to the
 * next adapter for the type, skipping this factory.
 */
public final class DelegatingTypeAdapter<T> extends TypeAdapter<T> {
  private final class Context2 implements DeserializationContext, SerializationContext {
  }

  private final Context2 context = new Context2();
  final JsonSerializer gson;
  private final TypeAdapterFactory factory;
  private final TypeToken<T> typeToken;
  private final TypeDeserializer<T> deserializer;
  private final TypeSerializer<T> serializer;
  private volatile TypeAdapter<T> cachedAdapter;

  public DelegatingTypeAdapter(TypeSerializer<T> serializer, TypeDeserializer<T> deserializer,
                               JsonSerializer gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.factory = factory;
  }

  /**
   * The fallback is looked up on first use and then cached. A race only repeats the lookup, and
   * the volatile field makes the stored adapter visible to other threads.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = cachedAdapter;
    return d != null ? d : (cachedAdapter = gson.getDelegateAdapter(factory, typeToken));
  }

  @Override
  public T read(JsonReader in) {
    if (deserializer == null) {
      return delegate().read(in);
    }
    // The whole value is parsed into a tree first. A JSON null becomes null without reaching the
    // deserializer.
    JsonElement value = Streams.parse(in);
    if (value.isJsonNull()) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.getType(), context);
  }

  @Override
  public void write(JsonWriter out, T value) {
    TypeSerializer<T> ser = serializer;
    if (ser == null) {
      delegate().write(out, value);
    } else {
      // Null is written directly and never reaches the serializer.
      if (value == null) {
        out.nullValue();
      } else {
        JsonElement tree = ser.serialize(value, typeToken.getType(), context);
        Streams.write(tree, out);
      }
    }
  }
}
