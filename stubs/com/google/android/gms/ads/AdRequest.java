package com.google.android.gms.ads;

/** Stand-in for an ad request and its builder; only their types are used. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
