// Stand-in for the ad service's banner sizes.
package com.google.android.gms.ads;

/**
 * An enum here; the ad service's AdSize is a class.
 */
public enum AdSize { SMART_BANNER }
