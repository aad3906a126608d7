/*
 * Replaces the native identifier lookup on API 34 and later, forwarding it to the Robolectric
 * lookup with one leading '@' removed; names without '@' pass unchanged.
 */
package com.ixterex.alkhams.primaire;

import android.content.res.AssetManager;

import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

// Host correction: real Android skips the '@' of getIdentifier("@drawable/x", null, pkg).
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetManagerIdentifier extends ShadowArscAssetManager14 {
  @Implementation
  protected static int nativeGetResourceIdentifier(long ptr, String name, String type, String pkg) {
    return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, name.replaceFirst("^@", ""), type, pkg);
  }
}
