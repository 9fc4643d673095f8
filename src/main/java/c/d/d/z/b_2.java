package c.d.d.z;

import c.d.b.b.d.k;
import c.d.b.b.d.n.p;

import java.util.Arrays;

public class b_2{

    public String a;

    public b_2(String token) {

        this.a = token;

    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof b_2)) {
            return false;
        }

        b_2 other = (b_2) obj;
        return k.t(this.a, other.a);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the token, the only field equals compares. A null token hashes
        // to 31.
        return Arrays.hashCode(new Object[]{this.a});
    }

    @Override
    public String toString() {

        p toStringBuilder = new p(this, null);
        toStringBuilder.a("token", this.a);
        return toStringBuilder.toString();

    }

}
