package app.glide.transform;

import com.bumptech.glide.h_2;

import d6.o_2;

import f6.e0_2;

import java.security.MessageDigest;

public final class IdentityTransformation implements o_2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Adds no bytes to the digest, so it adds nothing to any key built from that digest.
     */
    @Override
    public void b(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged
    @Override
    public e0_2 a(h_2 context, e0_2 resource, int width, int height) {
        return resource;
    }
}
