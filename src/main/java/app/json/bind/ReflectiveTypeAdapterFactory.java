/*
 * Builds adapters for ordinary classes by reflection: create collects the class's bound fields and
 * pairs them with an object constructor in an ObjectAdapter. getBoundFields walks from the class
 * up to Object; it filters each field through the Excluder, names it by SerializedName or the
 * naming strategy, resolves its generic type and binds it to a field adapter. ObjectAdapter then
 * reads a JSON object into a new instance by looking up each name, and writes the bound fields in
 * map order.
 */
package app.json.bind;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Type adapter factory that reflects over the fields of a class. */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
  private final ConstructorConstructor constructor;
  private final FieldNamingStrategy fieldNamingPolicy;
  private final Excluder excluder;
  private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructor,
                                      FieldNamingStrategy fieldNamingPolicy, Excluder excluder,
                                      JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
    this.constructor = constructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
    this.jsonAdapterFactory = jsonAdapterFactory;
  }

  /**
   * Chooses the field's adapter once: when the field carries JsonAdapter,
   * jsonAdapterFactory.create is asked for the field type; if that gives null, or there is no
   * annotation, Gson's adapter for the declared field type is used.
   */
  private BoundField createBoundField(
          final Gson gson, final Field field, final String name,
          final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
    // Used so readField can skip JSON null for primitive fields: field.set with null on an int
    // field would throw, so the field keeps its current value, such as 0.
    final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

    JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
    TypeAdapter<?> mapped = null;
    if (annotation != null) {
      mapped = jsonAdapterFactory.create(gson, fieldType);
    }
    final boolean jsonAdapterPresent = mapped != null;
    if (mapped == null) mapped = gson.getAdapter(fieldType);

    final TypeAdapter<?> typeAdapter = mapped;
    return new BoundField(name, serialize, deserialize) {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override void writeField(JsonWriter writer, Object value)
              throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        // Without an annotated adapter, writing uses the adapter of the value's runtime class, so a
        // subclass value can pick its own adapter.
        TypeAdapter t =
                jsonAdapterPresent || fieldValue == null ? typeAdapter
                        : gson.getAdapter(fieldValue.getClass());
        t.write(writer, fieldValue);
      }

      @Override void readField(JsonReader reader, Object value)
              throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        if (fieldValue != null || !isPrimitive) {
          field.set(value, fieldValue);
        }
      }

      @Override public boolean shouldWrite(Object value) throws IllegalAccessException {
        // Alternate-name bindings are built with serialized set to false, so each field is written
        // once, under its primary name.
        if (!serialized) return false;
        return field.get(value) != value;
      }

    };
  }

  /**
   * Returns true if a field with the specified modifiers should be included in a JSON serialized or
   * deserialized form.
   * @param f the field object that is under test
   * @param serialize serialize or deserialize
   */
  static boolean includesField(Field f, boolean serialize, Excluder excluder) {
    // A field is kept only if the excluder rejects neither its declared type's class nor the field
    // itself for that direction.
    return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
  }

  /**
   * Interfaces give an empty map. Fields are added subclass first, then each superclass in turn,
   * in the order getDeclaredFields returns them.
   */
  private Map<String, BoundField> getBoundFields(
          Gson gson, TypeToken<?> type, Class<?> raw) {
    Map<String, BoundField> result = new LinkedHashMap<>();
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.getType();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = includesField(field, true);
        boolean deserialize = includesField(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        // Needed so that private fields can be read and set.
        ReflectionAccessor.getInstance().makeAccessible(field);
        // Resolves type variables against the current type: for class Box<T> { T item; } seen as
        // Box<String>, the type of item becomes String.
        Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          if (i != 0) serialize = false; // only serialize the default name
          BoundField boundField = createBoundField(gson, field, name,
                  TypeToken.get(fieldType), serialize, deserialize);
          // put returns any binding already stored under this name, and the first such clash for
          // this field is kept; for example, a subclass and a superclass that both declare id end
          // in an IllegalArgumentException.
          BoundField replaced = result.put(name, boundField);
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
                  + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves to the superclass with its type arguments resolved, so inherited generic fields
      // resolve correctly in the next pass.
      type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  /**
   * Returns the primary name first and any alternates after it; getBoundFields treats index 0 as
   * the only name that is written.
   */
  private List<String> getFieldNames(Field f) {
    SerializedName annotation = f.getAnnotation(SerializedName.class);
    if (annotation == null) {
      return Collections.singletonList(fieldNamingPolicy.translateName(f));
    }

    String serializedName = annotation.value();
    String[] alternates = annotation.alternate();
    if (alternates.length == 0) {
      return Collections.singletonList(serializedName);
    }

    List<String> fieldNames = new ArrayList<>(alternates.length + 1);
    fieldNames.add(serializedName);
    for (String alternate : alternates) {
      fieldNames.add(alternate);
    }
    return fieldNames;
  }

  @Override public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    // The constructor is resolved once here and then used by every read.
    ObjectConstructor<T> constructor = this.constructor.get(type);
    return new ObjectAdapter<>(constructor, getBoundFields(gson, type, raw));
  }

  /**
   * Returns true if a field with the specified modifiers should be included in a JSON serialized or
   * deserialized form.
   *
   * @param f the field to be serialized or deserialized
   */
  public boolean includesField(Field f, boolean serialize) {
    return includesField(f, serialize, excluder);
  }

  public static final class ObjectAdapter<T> extends TypeAdapter<T> {
    private final ObjectConstructor<T> creator;
    private final Map<String, BoundField> boundFields;

    ObjectAdapter(ObjectConstructor<T> creator, Map<String, BoundField> boundFields) {
      this.creator = creator;
      this.boundFields = boundFields;
    }

    @Override public T read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      // The instance exists before any field is read, so fields missing from the JSON keep
      // whatever construct() gave them.
      T instance = creator.construct();

      try {
        in.beginObject();
        while (in.hasNext()) {
          String name = in.nextName();
          BoundField field = boundFields.get(name);
          // Unknown names and names bound only for writing are skipped; if a key repeats, the
          // later value is the one set last.
          if (field == null || !field.deserialized) {
            in.skipValue();
          } else {
            field.readField(in, instance);
          }
        }
      } catch (IllegalStateException e) {
        throw new JsonSyntaxException(e);
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      in.endObject();
      return instance;
    }

    @Override public void write(JsonWriter out, T value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      try {
        // Order follows the LinkedHashMap built by getBoundFields, so subclass fields are written
        // before inherited ones.
        for (BoundField boundField : boundFields.values()) {
          if (boundField.shouldWrite(value)) {
            out.name(boundField.name);
            boundField.writeField(out, value);
          }
        }
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      out.endObject();
    }
  }

  /**
   * Binds one JSON name to one field; serialized and deserialized record whether this name may be
   * written and read.
   */
  abstract static class BoundField {
    final String name;
    final boolean serialized;
    final boolean deserialized;

    protected BoundField(String name, boolean serialized, boolean deserialized) {
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
    }

    abstract boolean shouldWrite(Object value) throws IllegalAccessException;
    abstract void readField(JsonReader reader, Object value)
            throws IOException, IllegalAccessException;
    abstract void writeField(JsonWriter writer, Object value)
            throws IOException, IllegalAccessException;
  }
}
