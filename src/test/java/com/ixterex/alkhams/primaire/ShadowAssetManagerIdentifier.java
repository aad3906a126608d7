package com.ixterex.alkhams.primaire;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host correction: real Android skips a leading '@' in getIdentifier("@drawable/x", null, pkg), as
 * CategorieAdapter relies on; Robolectric's lookup does not.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetManagerIdentifier extends ShadowArscAssetManager14 {
    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }
}
