// Stand-in for the Facebook Audience Network's ad error.
package com.facebook.ads;

public class AdError {
}
