// Stand-in for the ad SDK's ad type; see README.
package com.facebook.ads;

public interface Ad {
}
