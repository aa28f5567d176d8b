package c.e.d.z.z;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class r implements TypeAdapterFactory {
  public final Class a;
  public final TypeAdapter b;

  public r(Class typeHierarchy, TypeAdapter adapter) {
    this.a = typeHierarchy;
    this.b = adapter;
  }

  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    final Class<? super T> requestedType = type.getRawType();
    if (!this.a.isAssignableFrom(requestedType)) {
      return null;
    }
    return new TypeAdapter<T>() {
      @Override public void write(JsonWriter out, T value) throws IOException {
        r.this.b.write(out, value);
      }

      @SuppressWarnings("unchecked")
      @Override public T read(JsonReader in) throws IOException {
        Object result = r.this.b.read(in);
        if (result != null && !requestedType.isInstance(result)) {
          throw new JsonSyntaxException("Expected a " + requestedType.getName()
                  + " but was " + result.getClass().getName());
        }
        return (T) result;
      }
    };
  }

  @Override public String toString() {
    return "Factory[typeHierarchy=" + a.getName()
        + ",adapter=" + b + "]";
  }
}
