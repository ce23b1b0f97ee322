/*
 * A Glide Transformation that returns each resource untouched, shared through INSTANCE;
 * updateDiskCacheKey adds no bytes to the digest, so it contributes nothing to disk cache keys.
 */
package app.glide.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation<Object> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged
    @Override
    public Resource<Object> transform(Context context, Resource<Object> resource, int width, int height) {
        return resource;
    }
}
