package c.e.d.z.z;

import c.e.d.w;
import c.e.d.x;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class r implements x {
  public final Class a;
  public final w b;

  public r(Class typeHierarchy, w adapter) {
    this.a = typeHierarchy;
    this.b = adapter;
  }

  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override public <T> w<T> a(Gson gson, c.e.d.a0.a_2<T> type) {
    final Class<? super T> requestedType = type.a;
    if (!this.a.isAssignableFrom(requestedType)) {
      return null;
    }
    return new w<T>() {
      @Override public void b(c.e.d.b0.c_2 out, T value) {
        r.this.b.b(out, value);
      }

      @SuppressWarnings("unchecked")
      @Override public T a(c.e.d.b0.a_2 in) {
        Object result = r.this.b.a(in);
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
