/*
 * Wraps one token string with value semantics. equals, hashCode and toString all look at the token
 * alone, so two results holding equal tokens, or both null, compare equal.
 */
package com.google.firebase.internal;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public class InternalTokenResult{

    /**
     * The token may be null; Objects.equal compares it null-safely.
     */
    public String token;

    public InternalTokenResult(String token) {

        this.token = token;

    }

    @Override
    public boolean equals(Object obj) {

        // instanceof is false for null, so equals(null) returns false. A subclass instance can
        // still compare equal.
        if (!(obj instanceof InternalTokenResult)) {
            return false;
        }

        InternalTokenResult other = (InternalTokenResult) obj;
        return Objects.equal(this.token, other.token);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the token, the only field equals compares. A null token hashes
        // to 31.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {

        // The text holds the class name and the token, for logging.
        Objects.ToStringHelper toStringBuilder = Objects.toStringHelper(this);
        toStringBuilder.add("token", this.token);
        return toStringBuilder.toString();

    }

}
