package c.d.b.b.d.n;

/** Stand-in for the play services toString helper: SimpleClassName{name=value, ...}. */
public class p {
    public final Object instance;
    public final StringBuilder fields = new StringBuilder();

    public p(Object instance, Object unused) {
        this.instance = instance;
    }

    public p a(String name, Object value) {
        if (fields.length() > 0) {
            fields.append(", ");
        }
        fields.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return instance.getClass().getSimpleName() + "{" + fields + "}";
    }
}
