// Stand-in for the ad SDK's AdRequest (the ad service is not rebuilt): a request with no options.
package com.google.ads;

public class AdRequest {
}
