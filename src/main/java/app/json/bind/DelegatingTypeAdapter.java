/*
 * Adapts one type through an optional JsonSerializer and JsonDeserializer that work on JSON trees;
 * whichever of the two is null is replaced by the adapter Gson picks after the given factory. That
 * delegate is looked up the first time it is needed and then cached. Nested serialize and
 * deserialize calls made through the context go back into the same Gson instance.
 */
package app.json.bind;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class DelegatingTypeAdapter<T> extends TypeAdapter<T> {
  private final class GsonContextImpl implements JsonDeserializationContext, JsonSerializationContext {
    @Override public JsonElement serialize(Object src) { return gson.toJsonTree(src); }
    @Override public JsonElement serialize(Object src, Type typeOfSrc) { return gson.toJsonTree(src, typeOfSrc); }
    @SuppressWarnings("unchecked")
    @Override public <R> R deserialize(JsonElement json, Type typeOfT) { return (R) gson.fromJson(json, typeOfT); }
  }

  private final GsonContextImpl context = new GsonContextImpl();
  final Gson gson;
  private final TypeAdapterFactory factory;
  private final TypeToken<T> typeToken;
  private final JsonDeserializer<T> deserializer;
  private final JsonSerializer<T> serializer;
  /**
   * volatile makes a cached adapter visible to other threads; two threads may both look it up, and
   * either result works.
   */
  private volatile TypeAdapter<T> cachedAdapter;

  public DelegatingTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
                               Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.factory = factory;
  }

  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = cachedAdapter;
    return d != null ? d : (cachedAdapter = gson.getDelegateAdapter(factory, typeToken));
  }

  @Override
  public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }
    // With a deserializer the whole value is first parsed into a tree, and JSON null yields null
    // without calling the deserializer.
    JsonElement value = Streams.parse(in);
    if (value.isJsonNull()) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.getType(), context);
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
    } else {
      // Null values are written as JSON null, so the serializer never receives null.
      if (value == null) {
        out.nullValue();
      } else {
        JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
        Streams.write(tree, out);
      }
    }
  }
}
